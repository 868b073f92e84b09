/*
 * Saves a clipping circle when Enter is pressed in the text field, handing the typed text, the
 * name suggestion and the overlay view model to the activity, then dismisses the dialog held in
 * the shared reference.
 */
package com.taltatia.zenrorix.sio

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import kotlin.jvm.internal.Ref

class ClippingCircleKeyListener(private val text: EditText, private val activity: BrochureActivity,
                        private val nameSuggestion : String, private val params: FrameLayout.LayoutParams,
                        private val overlayOfferViewModel: OverlayOfferViewModel, private val clippingDialog : Ref.ObjectRef<AlertDialog>
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down Enter is consumed; key-up and other keys return false so the field still
        // handles them. A null event throws here.
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.saveClippingCircle(text.text.toString(), nameSuggestion, overlayOfferViewModel)
            // The dialog is read from the reference when the key arrives, so it can be assigned
            // after this listener is built; a null reference is skipped.
            clippingDialog.element?.dismiss()
            return true
        }
        return false
    }
}
