package com.taltatia.feature.shoppinglist.floatingsearch

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of the shopping list's floating search. The back key first takes the focus away
 * from the field, so the search bar closes before the screen does.
 */
class CustomFloatingSearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
