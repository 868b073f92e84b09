package app.ui.dialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import resources.StringRes
import android.content.Context
import android.content.DialogInterface

/**
 * General confirmation dialog to interact with a user.
 */
class ConfirmationDialog {

    /**
     * Shows a dialog whose message is formatted with [name],
     * with a positive and a negative button.
     */
    fun showConfirmation(
        context: Context,
        name: String,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener
    ) {
        // builder holds the result of the last call inside run, setNegativeButton, and that result
        // is what gets created and shown.
        val builder = MaterialAlertDialogBuilder(context).run {
            val message = context.getString(StringRes.confirmationMessage, name)
            setMessage(message)
            setPositiveButton(StringRes.confirmationPositive, positiveClickListener)
            setNegativeButton(StringRes.confirmationNegative, negativeClickListener)
        }
        // The dialog is shown at once. The caller's listeners handle the buttons, and nothing is
        // returned.
        builder.create().show()
    }
}
