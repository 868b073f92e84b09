/*
 * Wraps a click action so that clicks arriving within the system double-tap timeout of the last
 * accepted click are dropped.
 */
package app.ui

import android.view.View
import android.view.ViewConfiguration

class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // lastClickTime starts at 0, so the first click passes.
        if(System.currentTimeMillis() - lastClickTime > DOUBLE_TAP_TIMEOUT) {
            lastClickTime = System.currentTimeMillis()
            action(v)
        }
    }

    companion object {
        private val DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout()
    }
}
