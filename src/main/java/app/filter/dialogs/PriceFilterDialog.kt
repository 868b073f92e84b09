/*
 * Shows a bottom-sheet price range picker seeded from navigation arguments and returns the applied
 * range to the opener through the Fragment Result API. The arguments are held in remembered state
 * and read through getPriceFilter. From them a chip state is built in which each selected bound
 * falls back to the full bound. Applying posts all four bounds and dismisses the sheet. Cancelling
 * posts an empty bundle under a separate key, and the sheet is forced expanded when shown.
 */
package app.filter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.navigation.params.PriceFilterParams
import app.search4.SearchItemState
import app.search5.VisibilityFilter
import app.ui.compose.ComposeFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import search.ui.priceFilterScreen

class PriceFilterDialog : ComposeFragment() {

    @Composable
    override fun renderContent() {
        // remember keeps the resolved arguments across recompositions, so they are read once while
        // this composable stays in composition.
        val priceFilter = remember { mutableStateOf(navigator.resolveArguments<PriceFilterParams>() ) }
        // The selected range shows the user's choice and falls back to the search bounds. With min
        // 10: userSelectedMin null gives 10, and 20 gives 20. Any of these may be null.
        val chipState = SearchItemState.FilterChipState.PriceFilterState(
            userSelectedMin = getPriceFilter(priceFilter)?.userSelectedMin ?: getPriceFilter(priceFilter)?.min,
            userSelectedMax = getPriceFilter(priceFilter)?.userSelectedMax  ?: getPriceFilter(priceFilter)?.max,
            min = getPriceFilter(priceFilter)?.min,
            max = getPriceFilter(priceFilter)?.max
        )

        priceFilterScreen(
            priceFilter = chipState,
            contentFilterType = getPriceFilter(priceFilter)?.contentFilter?: VisibilityFilter.ALL,
            onApplyClick = { priceFilter ->  onPriceFilterApplied(priceFilter) }
        )
    }

    private fun getPriceFilter(
        priceFilter: MutableState<PriceFilterParams?>,
    ): PriceFilterParams? {
        return priceFilter.value
    }

    private fun onPriceFilterApplied(priceFilter: SearchItemState.FilterChipState.PriceFilterState) {
        // This request key differs from the content filter dialog's, so an opener can listen for
        // both results separately.
        setFragmentResult(PRICE_FILTER_APPLY_REQUEST, bundleOf(
            PRICE_FILTER_MIN_BUNDLE_KEY to priceFilter.min,
            PRICE_FILTER_MAX_BUNDLE_KEY to priceFilter.max,
            PRICE_FILTER_USER_SELECTED_MIN_BUNDLE_KEY to priceFilter.userSelectedMin,
            PRICE_FILTER_USER_SELECTED_MAX_BUNDLE_KEY to priceFilter.userSelectedMax,
        ))
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The cancel result carries no data; only its key tells the opener that the user closed
        // the sheet without applying.
        setFragmentResult(PRICE_FILTER_CANCEL_REQUEST, Bundle.EMPTY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setOnShowListener { di -> expandBottomSheet(dialog, di) }
        return dialog
    }

    private fun expandBottomSheet(
        bottomSheetDialog: BottomSheetDialog,
        di: DialogInterface
    ) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet == null) {
            return
        }
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // once shown, expand the bottomSheet
        with(behavior) {
            isFitToContents = true
            skipCollapsed = true
            // Together with skipCollapsed, expanding means a downward drag hides the sheet instead
            // of stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {

        private const val PRICE_FILTER_APPLY_REQUEST = "priceFilterApplyRequestKey"
        private const val PRICE_FILTER_CANCEL_REQUEST = "priceFilterCancelRequestKey"
        private const val PRICE_FILTER_MIN_BUNDLE_KEY = "priceFilterMinBundleKey"
        private const val PRICE_FILTER_MAX_BUNDLE_KEY = "priceFilterMaxBundleKey"
        private const val PRICE_FILTER_USER_SELECTED_MIN_BUNDLE_KEY = "priceFilterUserSelectedMinBundleKey"
        private const val PRICE_FILTER_USER_SELECTED_MAX_BUNDLE_KEY = "priceFilterUserSelectedMaxBundleKey"
    }
}
