/*
 * Shows an intro bottom sheet with a single button and reports how it closed through fragment
 * results. Tapping the button dismisses the sheet and sends the OK key, while a back-press cancel
 * only sets a flag that onDestroy turns into the cancel key. Each resume also adds one to a stored
 * session counter in the app settings.
 */
package app.filter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import app.settings.AppSettings
import app.ui.compose.ComposeFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.component.inject
import search.ui.EmptyStateContent

class PriceFilterIntroDialog : ComposeFragment() {

    // Set when the user cancels the dialog; reported as a cancel result in onDestroy()
    private var isDialogCancelled = false

    private val preferencesService: AppSettings by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Outside taps are ignored but back still cancels, so onCancel is reached through back or
        // a programmatic cancel, not through a tap beside the sheet.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)

        dialog.setOnShowListener {
            expandBottomSheet(dialog, it)
        }

        return dialog
    }

    // Expands the bottom sheet once the dialog is shown
    private fun expandBottomSheet(
        bottomSheetDialog: BottomSheetDialog,
        it: DialogInterface,
    ) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroy() {
        if (isDialogCancelled) {
            // the dialog was cancelled by the user
            setFragmentResult(CANCEL_FRAGMENT_RESULT_REQUEST_KEY, Bundle.EMPTY)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // increase the shown sessions count each time this bottom sheet is displayed
        with(preferencesService.preferences) {
            // Runs on every resume, so coming back to the app while the sheet is open also counts;
            // a stored 3 becomes 4.
            priceFilterIntroBottomSheetSessionCount = priceFilterIntroBottomSheetSessionCount.plus(1)
        }
    }

    private fun dismissWithOkResult() {
        // The button path never triggers onCancel, so the flag stays false and only the OK key is
        // sent for it.
        dismissAllowingStateLoss()
        setFragmentResult(OK_FRAGMENT_RESULT_REQUEST_KEY, Bundle.EMPTY)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isDialogCancelled = true
    }

    @Composable
    override fun renderContent() {
        EmptyStateContent(
            onButtonClick = { dismissWithOkResult() }
        )
    }

    companion object {
        const val OK_FRAGMENT_RESULT_REQUEST_KEY = "priceFilterIntroOkRequestKey"
        const val CANCEL_FRAGMENT_RESULT_REQUEST_KEY = "priceFilterIntroCancelRequestKey"
    }
}
