/*
 * Shows a bottom-sheet content filter picker and reports the outcome to the opener through the
 * Fragment Result API. The current filter comes from navigation arguments. Choosing one posts its
 * enum name under the apply key and dismisses the sheet. A back press or an outside tap posts an
 * empty bundle under the cancel key instead. The sheet is forced fully expanded each time it is
 * shown.
 */
package app.filter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.navigation.params.UnifiedSearchContentFilterParams
import app.search5.VisibilityFilter
import app.ui.compose.ComposeFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import search.ui.FilterSelector

class ContentFilterDialog : ComposeFragment() {

    @Composable
    override fun renderContent() {
        val params = navigator.resolveArguments<UnifiedSearchContentFilterParams>()
        FilterSelector(
            filterType = params?.filterContentType ?: VisibilityFilter.ALL,
            onFilterClick = { visibilityFilter ->
                onContentFilterApplied(visibilityFilter)
            }
        )
    }

    private fun onContentFilterApplied(visibilityFilter: VisibilityFilter) {
        setFragmentResult(
            CONTENT_FILTER_APPLY_REQUEST, bundleOf(
                CONTENT_FILTER_APPLY_BUNDLE_KEY to visibilityFilter.name
            )
        )
        // This dismissal tolerates state loss, so a click that arrives after onSaveInstanceState
        // does not throw.
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(CONTENT_FILTER_CANCEL_REQUEST, Bundle.EMPTY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the superclass to create a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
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
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {

        private const val CONTENT_FILTER_APPLY_REQUEST = "ContentFilterApplyRequestKey"
        private const val CONTENT_FILTER_CANCEL_REQUEST = "ContentFilterCancelRequestKey"
        private const val CONTENT_FILTER_APPLY_BUNDLE_KEY = "ContentFilterApplyBundleKey"
    }
}
