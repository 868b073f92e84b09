/*
 * Shows an informational bottom sheet, marks the intro as hidden once its view is ready, and
 * reports to IntroBottomSheetViewModel how the sheet was closed. The in-sheet button reports
 * trackCancel(true) and dismisses. A back press or an outside tap goes through onCancel and
 * reports trackCancel(false). Its component key comes from dialog with a fixed name.
 */
package app.filter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import app.listing.viewmodel.IntroBottomSheetViewModel
import app.ui.compose.ComposeFragment
import app.ui.isAnimationsDisabled
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import search.ui.ErrorContent

class SearchInfoDialog : ComposeFragment(), ComposeScreen {

    override val component: PreferenceKey = dialog("new_search_info")

    private val viewModel: IntroBottomSheetViewModel by viewModel()

    @Composable
    override fun renderContent() {
        // The image is shown only when the activity reports animations disabled, and this flag is
        // read again on each recomposition.
        val animationDisabled = requireActivity().isAnimationsDisabled()
        ErrorContent(
            showImage = animationDisabled,
            onButtonClick = {
                onCloseRequested()
            },
        )
    }

    private fun onCloseRequested() {
        // The true flag marks an explicit close from the button, as opposed to onCancel below,
        // which passes false.
        viewModel.trackCancel(true)
        dismissAllowingStateLoss()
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
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // hideIntro runs after the base class's own onViewReady, each time that callback fires.
        viewModel.hideIntro()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.trackCancel(false)
    }

}
