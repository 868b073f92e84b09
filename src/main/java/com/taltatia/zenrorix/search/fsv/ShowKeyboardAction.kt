/*
 * A function object that, when invoked, asks the system input method manager to force the soft
 * keyboard open for the given text field.
 */
package com.taltatia.zenrorix.search.fsv

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

internal class ShowKeyboardAction(
    private val context: Context,
    private val text: EditText
) : () -> Unit {
    override fun invoke() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }
}
