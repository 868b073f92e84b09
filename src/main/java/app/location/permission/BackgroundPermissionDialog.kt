/*
 * Shows a bottom sheet with a two-button layout and passes each user response to
 * BackgroundPermissionViewModel. The primary button calls acceptBackgroundPermission and the
 * secondary button calls onLaterClicked, and each then dismisses the sheet. Cancelling, or
 * dragging the sheet to hidden, reports onSwipeDismissed instead. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.location.permission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import app.R
import app.databinding.ButtonPairBinding
import app.ui.base.KoinBottomSheet
import app.ui.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey

class BackgroundPermissionDialog : KoinBottomSheet(), ComposeScreen {

    private var _binding: ButtonPairBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: BackgroundPermissionViewModel by viewModel()

    override val component: PreferenceKey = dialog("background_permission_explanation_dialog")

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or a tap outside ends up here; the view model ignores this once any
        // interaction has been recorded.
        viewModel.onSwipeDismissed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            // The sheet container is looked up only once the dialog is shown; if findViewById
            // returns null, the behaviour is left unconfigured.
            setOnShowListener { di ->
                // Configure the sheet behaviour once the dialog is shown
                findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        isHideable = true
                        // Together with isHideable, a downward drag from expanded goes straight to
                        // hidden instead of stopping in the collapsed state.
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                // A swipe to hidden does not pass through onCancel, so it is
                                // reported here before the fragment is dismissed.
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    viewModel.onSwipeDismissed()
                                    this@BackgroundPermissionDialog.dismiss()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ButtonPairBinding.inflate(inflater).apply {
            // Reparses the label's layout text as HTML so that markup in it renders as formatting.
            primaryLabel.text = HtmlCompat.fromHtml(
                primaryLabel.text.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // dismiss runs right away; the permission request is started in the view model's
            // coroutine and is not awaited here.
            primaryButton.setDebouncedClickListener {
                viewModel.acceptBackgroundPermission()
                dismiss()
            }

            secondaryButton.setDebouncedClickListener {
                viewModel.onLaterClicked()
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that nothing holds them after the view is destroyed.
        _binding = null
    }

    companion object {
        fun newInstance(): BackgroundPermissionDialog = BackgroundPermissionDialog()
    }
}
