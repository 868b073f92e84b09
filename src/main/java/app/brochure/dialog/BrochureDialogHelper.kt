/*
 * Shows a warning dialog built from a layout with the app's alert theme, and makes its confirm
 * button close it. The dismiss is registered through setDebouncedClickListener.
 */
package app.brochure.dialog

import android.content.Context
import app.R
import app.ui.setDebouncedClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object BrochureDialogHelper {

    fun showDialog(context: Context) {
        val dialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setView(R.layout.brochure_dialog_warning)
            .show()

        // The lookup runs after show() has put the layout into the dialog; if the button is not
        // found, no listener is set and the dialog stays open.
        dialog.findViewById<MaterialButton>(R.id.brochure_dialog_warning_confirm_button)
            ?.setDebouncedClickListener {
                dialog.dismiss()
            }
    }
}
