/*
 * Shows a bottom sheet dialog that opens either on an activation screen or directly on a paged
 * tour, chosen by two launch flags. newInstance stores the flags as arguments, and onCreate copies
 * them into TourViewModel. From the activation screen the user either opens the tutorial pages or
 * accepts, which shows a loading screen and dismisses after five seconds. Page changes update
 * currentPage, which is exposed as component and reported to the session tracker. When the dialog
 * is dismissed, the completion flag is posted to the parent fragment manager, and back presses
 * from both the dispatcher and dialog key events run the same callback.
 */
package app.tour

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.settings.TrackingOptOut
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.compose.BottomSheetFragment
import analytics.ScreenName
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tour.databinding.TourBinding
import onboarding.tour.OnboardingTourTracker
import onboarding.tour.TourAnimationPreloader
import session.ScreenLifecycleTracker
import tour.pages.TourPages
import translations.R as TranslationsR
import de.zenrorix.android.R

internal class TourFragment :
    BottomSheetFragment(),
    KoinComponent,
    ComposeScreen {

    companion object {
        /**
         * Every page lookup and PreferenceKey in this class uses this Popup mode.
         */
        private val presentationMode: ComposeScreen.InjectionParameters = ComposeScreen.InjectionParameters.Popup

        fun newInstance(
            fallbackToImage: Boolean,
            shouldShowWelcomeScreen: Boolean,
        ) = TourFragment().apply {
            // These keys must match the ones read in onCreate, or both flags silently fall back to
            // false.
            arguments = bundleOf(
                "fallbackImage" to fallbackToImage,
                "showWelcomeScreen" to shouldShowWelcomeScreen,
            )
        }
    }

    private var binding: TourBinding? = null
    /**
     * Starts as page 0's screen data and is replaced in onCreate when the welcome screen is shown.
     */
    private var currentPage: PreferenceKey =
        TourPages.pagesFor(0, presentationMode).screenData

    private val analytics: TrackingEventProcessor by inject()

    private val sessionTracker: ScreenLifecycleTracker by inject()

    private val tourCleaner: TourAnimationPreloader by inject()

    private val tourStarter: TrackingOptOut by inject()

    private val tourReporter: OnboardingTourTracker by inject()

    private val viewModel: TourViewModel by viewModel()

    /**
     * Nullable so onDestroyView can drop it, and it does nothing once binding is null because the
     * body runs only inside binding?.let.
     */
    private var backPressedCallback: OnBackPressedCallback? =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.let {
                    if (viewModel.showWelcomeScreen.value) {
                        dismissAllowingStateLoss()
                    } else {
                        // On the tour view, the sheet is dismissed only when goToPreviousPage
                        // returns true.
                        if (binding?.tutorial?.tourScreen?.goToPreviousPage() == true) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments are missing, both flags are false, which gives the tour view with
        // animations.
        viewModel.setScreenFlags(
            arguments?.getBoolean("fallbackImage") ?: false,
            arguments?.getBoolean("showWelcomeScreen") ?: false,
        )

        // This must run before onCreateView, which reads the same flag to pick the layout.
        if (viewModel.showWelcomeScreen.value) {
            currentPage = PreferenceKey(
                screenName = "feature_activation_start",
                screenType = presentationMode,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The resize is deferred until the dialog is shown.
            setOnShowListener(this@TourFragment::resizeBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Paired with sessionTracker.stop() in onDestroyView.
        sessionTracker.start()

        return if (viewModel.showWelcomeScreen.value) {
            createActivationView(inflater, container)
        } else {
            createTourView(inflater, container)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result is true only after onTourEndReached, for example when the tour was opened
        // directly and finished. Finishing the tutorial reached from the activation screen reports
        // false.
        parentFragmentManager.setFragmentResult(
            "wasTourCompletedRequest",
            bundleOf("wasTourCompletedBundle" to viewModel.tourCompleted.value),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sessionTracker.stop()
        // The callback is removed and then nulled, so later dialog key events and dispatcher calls
        // find nothing to run.
        backPressedCallback?.remove()
        this.backPressedCallback = null
        binding?.tutorial?.tourScreen?.unregisterPageCallback()
        // The cache is cleared only while the fragment is still attached to a context.
        context?.let { tourCleaner.clearCache() }
        binding = null
    }

    /**
     * Always reflects the last page accepted by selectPage, or the welcome screen key.
     */
    override val component: PreferenceKey get() = currentPage

    override fun onDismissed() {
        super.onDismissed()
        // Records a SwipeDown action on the activation page element.
        analytics.track(
            ElementActionEvent(
                feature = ScreenName.FeatureActivationTour,
                element = "feature_activation_page",
                action = ActionType.SwipeDown,
            )
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reports leaving the popup through the tour tracker; onDismiss still runs separately and
        // posts the result.
        tourReporter.trackOutOfPopup()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        backPressedCallback?.let {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause removes the callback, so it is registered again on every resume.
        backPressedCallback?.let {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
        // The dialog consumes the back key itself, so route it to the back-press callback
        dialog?.setOnKeyListener(this::handleKey)
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback?.remove()
    }

    private fun handleKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Acting only on ACTION_UP runs the back handling once per key press instead of on both
        // down and up.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backPressedCallback?.handleOnBackPressed()
            true
        } else {
            false
        }
    }

    // Stretches the bottom sheet content to 90% of the screen height
    private fun resizeBottomSheet(dialog: DialogInterface) {
        activity?.resources?.let {
            val view = (dialog as BottomSheetDialog)
                .findViewById<View>(R.id.container)
            val layoutParams = view?.layoutParams
            // For example, a 2000 px tall display gives a container height of 1800 px. The cast
            // assumes the dialog built in onCreateDialog.
            layoutParams?.height = (it.displayMetrics.heightPixels * 0.9f).toInt()
            view?.layoutParams = layoutParams
        }
    }

    private fun createActivationView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // fallbackImage selects a static drawable instead of the raw animation resource.
        val binding = TourBinding.inflate(inflater, container, false).apply {
            activation.apply {
                if (viewModel.fallbackImage.value) {
                    animation.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.feature_activation_no_media)
                    )
                } else {
                    animation.setAnimation(R.raw.feature_activation_video)
                }
                title.setText(TranslationsR.string.feature_activation_title)
                description.setText(TranslationsR.string.feature_activation_description)
                showTourButton.setOnClickListener(this@TourFragment::onShowTourClick)
                acceptButton.setOnClickListener(this@TourFragment::onAcceptClick)
            }
        }

        this.binding = binding
        // false shows the activation screen and hides the tutorial and loading screens.
        updateScreenVisibility(false)
        // The opt-out runs every time the activation view is built.
        tourStarter.optOut()
        return binding.root
    }

    private fun createTourView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = TourBinding.inflate(inflater, container, false)
        // A tour shown directly wires onTourEndReached, which marks completion. The tutorial
        // opened from the activation screen uses a different end listener.
        binding.tutorial.tourScreen.apply {
            setScreens(this@TourFragment, viewModel.fallbackImage.value, presentationMode)
            endReachedListener = this@TourFragment::onTourEndReached
            changePageTrackerListener = this@TourFragment::onTourPageChanged
        }

        this.binding = binding
        updateScreenVisibility(true)
        return binding.root
    }

    private fun onShowTourClick(view: View) {
        showTutorialScreen()
    }

    private fun onAcceptClick(view: View) {
        showLoadingAndDismiss()
    }

    /**
     * The pages are configured only when the user chooses to see the tutorial, and its end
     * dismisses without marking the tour completed.
     */
    private fun showTutorialScreen() {
        binding?.apply {
            activation.root.visibility = View.GONE
            tutorial.root.visibility = View.VISIBLE
            tutorial.tourScreen.apply {
                setScreens(this@TourFragment, viewModel.fallbackImage.value, presentationMode)
                endReachedListener = this@TourFragment::onTutorialEndReached
                changePageTrackerListener = this@TourFragment::onPageChanged
            }
            tourReporter.trackLetsGoClick()
        }
    }

    private fun showLoadingAndDismiss() {
        binding?.apply {
            activation.root.visibility = View.GONE
            loading.run {
                root.visibility = View.VISIBLE
                animation.apply {
                    setAnimation(R.raw.loading)
                    playAnimation()
                }
                title.setText(TranslationsR.string.feature_activation_loading_title)
            }
        }
        tourReporter.trackLaterClick()
        // Keep the loading screen visible for a moment before closing
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the delayed dismiss is cancelled if the fragment is
            // destroyed first.
            delay(5000)
            dismissAllowingStateLoss()
        }
    }

    private fun updateScreenVisibility(showTourScreens: Boolean) {
        binding?.apply {
            loading.root.visibility = View.GONE
            // Exactly one of the activation and tutorial screens is visible, and loading is always
            // hidden here.
            activation.root.visibility = if (!showTourScreens) View.VISIBLE else View.GONE
            tutorial.root.visibility = if (showTourScreens) View.VISIBLE else View.GONE
        }
    }

    private fun onTourPageChanged(page: Int) {
        selectPage(page)
    }

    private fun onTourEndReached() {
        viewModel.completeTour()
        dismissAllowingStateLoss()
    }

    private fun onPageChanged(page: Int) {
        selectPage(page)
    }

    /**
     * Positions that map to the same screenName as currentPage are ignored, so the tracker gets
     * one update per distinct screen. For example, moving from page 0 to a page with the same name
     * reports nothing.
     */
    private fun selectPage(position: Int) {
        with(TourPages.pagesFor(position, presentationMode).screenData) {
            if (currentPage.screenName != this.screenName) {
                currentPage = this
                sessionTracker.updatePage(currentPage)
            }
        }
    }

    private fun onTutorialEndReached() {
        dismissAllowingStateLoss()
    }
}
