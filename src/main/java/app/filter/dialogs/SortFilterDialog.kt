/*
 * Shows a sort bottom sheet seeded from navigator arguments and returns the chosen SortOption to
 * the parent by name through a fragment result, dismissing itself afterwards. Cancelling by back
 * or an outside tap sends a separate cancel key with an empty bundle, and the sheet opens fully
 * expanded once shown.
 */
package app.filter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.navigation.params.SearchSortFilterParams
import app.search5.SortOption
import app.ui.compose.ComposeFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import search.ui.SortFilterPanel

class SortFilterDialog : ComposeFragment() {

    @Composable
    override fun renderContent() {
        val sortFilterParams = navigator.resolveArguments<SearchSortFilterParams>()
        // Without arguments or a sort type the panel starts on NEARBY.
        val sortOption = sortFilterParams?.filterSortType ?: SortOption.NEARBY
        // hasOffers defaults to true, so price sorting is offered when the arguments are missing;
        // false hides it.
        val hasOffers = navigator.resolveArguments<SearchSortFilterParams>()?.hasOffers ?: true
        SortFilterPanel(
            filterType = sortOption,
            showPriceSort = hasOffers,
            onFilterApply = { selectedSortOption ->
                applySortFilter(selectedSortOption)
            }
        )
    }

    /**
     * The enum name is sent as a string, for example SortOption.NEARBY travels as "NEARBY", so
     * receivers can rebuild it with SortOption.valueOf.
     */
    private fun applySortFilter(selectedSortOption: SortOption) {
        setFragmentResult(
            APPLY_FRAGMENT_RESULT_REQUEST_KEY,
            bundleOf(
                APPLY_FRAGMENT_RESULT_BUNDLE_KEY to selectedSortOption.name
            )
        )

        // Dismissing after the result means no onCancel call, so only the apply key is sent.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // An outside tap cancels, which routes through onCancel and sends the cancel key.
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
        const val APPLY_FRAGMENT_RESULT_REQUEST_KEY = "SortFilterApplyRequestKey"
        const val APPLY_FRAGMENT_RESULT_BUNDLE_KEY = "SortFilterApplyBundleKey"

        const val CANCEL_FRAGMENT_RESULT_REQUEST_KEY = "SortFilterCancelRequestKey"
    }
}
