package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.zenrorix.android.R

/**
 * A dialog that shows one message (plain text or simple HTML) with an OK button that closes it.
 * The message travels in the arguments, so the dialog survives a configuration change.
 */
class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = requireArguments().getString(ARG_MESSAGE).orEmpty()
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setPositiveButton(R.string.dialog_button_ok, null)
            .create()
    }

    companion object {
        private const val ARG_MESSAGE = "message"

        fun newInstance(message: String): ErrorDialogFragment =
            ErrorDialogFragment().apply { arguments = bundleOf(ARG_MESSAGE to message) }
    }
}
