/*
 * Callable action that clears Compose focus and then, if a dispatcher was supplied, dispatches a
 * back press.
 */
package app.location.compose

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.focus.FocusManager

class ClearFocusAction(
    private val focusManager: FocusManager,
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        onBackPressedDispatcher?.onBackPressed()
    }
}
