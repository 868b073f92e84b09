/*
 * Shows a retailer filter bottom sheet built from the retailer list passed through navigator
 * arguments and reports the outcome to the parent through fragment results. Applying formats the
 * chosen filters into a query string, sends it under the apply keys and dismisses. Cancelling by
 * back or an outside tap sends the cancel key with an empty bundle. The sheet opens fully expanded
 * once shown.
 */
package app.filter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.listing.viewmodel.RetailerFilterViewModel
import app.navigation.params.UnifiedSearchRetailerFilterParams
import app.search5.toQueryString as formatFilters
import app.ui.compose.ComposeFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import search.ui.retailerFilterScreen

class RetailerFilterDialog : ComposeFragment() {

    @Composable
    override fun renderContent() {
        // remember keeps the list read from the arguments across recompositions; missing arguments
        // or a null list give an empty list.
        var currentItems by remember {
            mutableStateOf(navigator.resolveArguments<UnifiedSearchRetailerFilterParams>()?.retailersList ?: emptyList())
        }

        // Resolved in the current Koin scope rather than a default one.
        val retailerFilterViewModel: RetailerFilterViewModel = koinViewModel(
            scope = currentKoinScope()
        )

        // The result is set before dismissal, and dismissAllowingStateLoss does not call onCancel,
        // so an apply never also sends the cancel key.
        retailerFilterScreen(
            viewModel = retailerFilterViewModel,
            retailerList = currentItems,
            onFilterClick = { selectedRetailerFilters ->
                // Set the result of the fragment request
                setFragmentResult(
                    APPLY_FRAGMENT_RESULT_REQUEST_KEY,
                    bundleOf(APPLY_FRAGMENT_RESULT_BUNDLE_KEY to selectedRetailerFilters.formatFilters())
                )

                // Dismiss the bottom sheet
                dismissAllowingStateLoss()
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setCanceledOnTouchOutside(true)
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
        // Material's BottomSheetDialog hosts content in design_bottom_sheet; if it is absent the
        // sheet keeps its default state. skipCollapsed stops a downward drag from settling at a
        // collapsed height.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(CANCEL_FRAGMENT_RESULT_REQUEST_KEY, Bundle.EMPTY)
    }

    companion object {
        const val APPLY_FRAGMENT_RESULT_REQUEST_KEY = "RetailerFilterApplyRequestKey"
        const val APPLY_FRAGMENT_RESULT_BUNDLE_KEY = "RetailerFilterApplyBundleKey"

        const val CANCEL_FRAGMENT_RESULT_REQUEST_KEY = "RetailerFilterCancelRequestKey"
    }
}
