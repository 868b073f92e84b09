/*
 * Drives the brochure bottom sheet's side effects on QuameBexFragment after the tracking base
 * class sees each slide and state change. It reads the fragment's isOfferSheetExpanded flag, which
 * OfferSheetCallback sets, to keep this sheet collapsed while the offer sheet is open and to skip
 * its collapse cleanup then.
 */
package app.brochure.viewer2

import app.R
import android.annotation.SuppressLint
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import app.screen2.ApplicationStateProvider
import sheet.TrackingBottomSheetCallback
import app.storefinder.BrochureStorefinderFragment
import app.ui.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal open class BrochureSheetCallback(
    private val behavior: BottomSheetBehavior<View>,
    private val fragment: QuameBexFragment,
    private val onBackClick: (View) -> Unit,
    stateProvider: ApplicationStateProvider,
    lifecycle: Lifecycle
) : TrackingBottomSheetCallback(stateProvider, lifecycle) {

    /**
     * Found on the first animated expansion and reused afterwards; while null, every backView
     * access below does nothing.
     */
    private var backView: View? = null

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        super.onSlide(bottomSheet, slideOffset)

        if (fragment.isBottomSheetAnimated) {
            // Offset 1 (expanded) gives alpha 0.5, matching the value set on expansion, and offset
            // 0 gives 0.
            backView?.alpha = slideOffset / 2
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        super.onStateChanged(bottomSheet, newState)

        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING,
            BottomSheetBehavior.STATE_SETTLING -> {
                if (fragment.isBottomSheetAnimated) {
                    // While the sheet moves, the store finder child under this tag, if present,
                    // switches to its map.
                    val storeFinderFragment = fragment.childFragmentManager.findFragmentByTag("BrochureStoreFinderFragment")
                    if (storeFinderFragment is BrochureStorefinderFragment) {
                        storeFinderFragment.showMap()
                    }
                }
                fragment.setUserNavigation(true)

                // Dragging this sheet while the offer sheet is expanded snaps it back to
                // collapsed, so both are not open together.
                if (fragment.isOfferSheetExpanded) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                val activity = fragment.activity
                if (activity != null) {
                    val window = activity.window
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE

                    if (fragment.isBottomSheetAnimated && backView == null) {
                        // The non-null assertion throws if the layout lacks R.id.back; the null
                        // check keeps the lookup and listener setup to a single time.
                        backView = fragment.binding2.root.findViewById<View>(R.id.back)!!
                        backView?.setDebouncedClickListener(onBackClick)
                    }
                    backView?.visibility = View.VISIBLE
                    // Without animation the back view is visible but fully transparent.
                    backView?.alpha = if (fragment.isBottomSheetAnimated) 0.5f else 0f
                    fragment.setUserNavigation(true)
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.setUserNavigation(false)
                // Cleanup runs only when the offer sheet is closed, so collapsing beneath it keeps
                // the back view and low-profile UI.
                if (!fragment.isOfferSheetExpanded) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val window = activity.window
                        window.decorView.systemUiVisibility = 0

                        val scrollView = fragment.binding2.root.findViewById<NestedScrollView>(R.id.bottomSheetScrollView)
                        // Returns the sheet content to its top so the next expansion starts there.
                        scrollView.scrollTo(0, 0)
                        backView?.visibility = View.GONE
                        backView?.alpha = 0f
                        // Forced: the viewer page holds no swipe layout.
                        fragment.presenter.displayOverflow(true)
                    }
                }
            }

            else -> {}
        }
    }
}
