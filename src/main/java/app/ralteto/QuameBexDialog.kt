/*
 * Shows a tutorial bottom sheet for one DialogType, with either a Lottie animation or a static
 * fallback image, plus a matching title and description. The type and fallback flag come from the
 * fragment arguments set by newInstance. Closing the sheet by sliding it down, by pressing the
 * tutorial button or by cancelling it increments ViewCountIncrementer. A dismissed flag makes sure
 * this happens at most once per instance. Before showing, callers can use showIfNeeded, which
 * loads the same animation resource and reports through a callback whether it can be played.
 */
package app.ralteto

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.torladex.BrochureViewBase
import app.torladex.QuameBexResourceProvider
import app.torladex.ModeDrawables
import app.ralteto.databinding.QuameBexDialogBinding
import app.resources.ViewIds
import app.logging.Logger
import app.res.StringRes
import app.theme.StyleRes
import app.ui.base.KoinBottomSheet
import app.ui.isAnimationsDisabled
import app.ui.setDebouncedClickListener
import app.viewsettings.ViewCountIncrementer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject

class QuameBexDialog : KoinBottomSheet() {

    private val trackingUseCase by inject<ViewCountIncrementer>()
    private val resourceProvider by inject<QuameBexResourceProvider>()
    private var binding: QuameBexDialogBinding? = null
    /**
     * Guards markDismissed so the view count rises at most once, even when several dismiss paths
     * fire.
     */
    private var dismissed = false

    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requireBinding: QuameBexDialogBinding
        get() = binding!!

    /**
     * Read lazily from the arguments, defaulting to ScrollUpDown. requireArguments throws without
     * arguments, and valueOf throws for a name that is not an enum constant.
     */
    private val dialogType: DialogType by lazy {
        DialogType.valueOf(requireArguments().getString("dialogType", "ScrollUpDown")!!)
    }

    /**
     * When true, showAnimation sets a drawable instead of a Lottie animation. It defaults to false
     * when the key is missing.
     */
    private val fallbackToImage by lazy {
        requireArguments().getBoolean("fallback", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes.BOTTOM_SHEET)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, so the behavior is configured in
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = dialog.findViewById<FrameLayout>(
                ViewIds.BOTTOM_SHEET,
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Set behavior properties
                behavior.isHideable = true
                // With skipCollapsed, dragging down goes straight to hidden instead of stopping at
                // a collapsed height, and that hidden state triggers the callback below.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Add callback for dismiss on slide down
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A sheet hidden by sliding counts as a dismissal before the fragment is
                        // removed.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            markDismissed()
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // no-op
                    }
                })
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuameBexDialogBinding.inflate(inflater)
        val viewBinding = requireBinding
        viewBinding.quameBexTutorialButton.setDebouncedClickListener {
            markDismissed()
            dismissAllowingStateLoss()
        }
        when (dialogType) {
            DialogType.ScrollUpDown -> {
                showAnimation(ModeDrawables.SCROLL_UP_DOWN, BrochureViewBase.SCROLL_UP_DOWN_ANIMATION)
                viewBinding.titleText.text = getString(StringRes.SCROLL_UP_DOWN_TITLE)
                viewBinding.descriptionText.text = getString(StringRes.SCROLL_UP_DOWN_DESCRIPTION)
            }

            DialogType.SwipeToNext -> {
                showAnimation(ModeDrawables.SWIPE_TO_NEXT, BrochureViewBase.SWIPE_TO_NEXT_ANIMATION)
                viewBinding.titleText.text = getString(StringRes.SWIPE_TO_NEXT_TITLE)
                viewBinding.descriptionText.text = getString(StringRes.SWIPE_TO_NEXT_DESCRIPTION)
            }

            DialogType.ViewMode -> {
                // ViewMode takes its animation from the provider, the same source showIfNeeded
                // loads, so the checked animation and the shown one match.
                showAnimation(ModeDrawables.VIEW_MODE, resourceProvider.getViewModeAnimationRes())
                viewBinding.titleText.text = getString(StringRes.VIEW_MODE_TITLE)
                viewBinding.descriptionText.text = getString(StringRes.VIEW_MODE_DESCRIPTION)
            }
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            // Clears the whole Lottie composition cache once the view is gone. This is skipped
            // when the fragment is already detached and context is null.
            LottieCompositionFactory.clearCache(it)
            Logger.debug("Lottie cache cleared.")
        }
        // After this line, requireBinding throws and showAnimation does nothing.
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses or outside taps cancel the dialog. They are counted here, and the flag
        // prevents a second count from the hidden-state callback.
        markDismissed()
    }

    private fun markDismissed() {
        if (!dismissed) {
            trackingUseCase.increment()
            dismissed = true
        }
    }

    private fun showAnimation(imageRes: Int, animationRes: Int) {
        // Does nothing when the view is not inflated.
        binding?.animationView?.let {
            if (fallbackToImage) {
                it.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageRes))
            } else {
                it.setAnimation(animationRes)
            }
        }
    }

    companion object {
        /**
         * Stores the type by its enum name and the fallback flag under the keys the lazy
         * properties read.
         */
        fun newInstance(dialogType: DialogType, fallbackToImage: Boolean): QuameBexDialog {
            val dialog = QuameBexDialog()
            dialog.arguments = Bundle().apply {
                putString("dialogType", dialogType.name)
                putBoolean("fallback", fallbackToImage)
            }
            return dialog
        }

        fun showIfNeeded(
            context: Context,
            quameBexResourceProvider: QuameBexResourceProvider,
            type: DialogType,
            callback: (Boolean) -> Unit,
        ) {
            // With system animations disabled, the callback gets false and nothing is loaded.
            if (context.isAnimationsDisabled()) {
                callback(false)
                return
            }

            val animResId = when (type) {
                DialogType.ScrollUpDown -> BrochureViewBase.SCROLL_UP_DOWN_ANIMATION
                DialogType.SwipeToNext -> BrochureViewBase.SWIPE_TO_NEXT_ANIMATION
                DialogType.ViewMode -> quameBexResourceProvider.getViewModeAnimationRes()
            }

            // Loads asynchronously, so the callback runs later with true on success or false on
            // failure.
            LottieCompositionFactory.fromRawRes(context, animResId)
                .addListener { onAnimationLoaded(type, callback, it) }
                .addFailureListener { onAnimationFailed(type, callback, it) }
        }

        private fun onAnimationFailed(type: DialogType, callback: (Boolean) -> Unit, throwable: Throwable) {
            Logger.error(throwable, "Lottie animation for $type failed to load. Reason: $throwable").log()
            callback(false)
        }

        private fun onAnimationLoaded(type: DialogType, callback: (Boolean) -> Unit, composition: LottieComposition?) {
            Logger.debug("Lottie animation for $type loaded successfully.")
            // The loaded composition is not used here. Only its success is reported.
            callback(true)
        }
    }
}
