/*
 * Handles the offer-detail bottom sheet for QuameBexFragment: expansion sets the fragment's
 * isOfferSheetExpanded flag, dims the system UI and shows a back icon, while collapsing or hiding
 * clears the flag, restores the UI and removes the offer details. BrochureSheetCallback reads that
 * flag, so state changes here decide how the brochure sheet reacts.
 */
package app.brochure.viewer2

import app.R
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import app.screen2.ApplicationStateProvider
import sheet.TrackingBottomSheetCallback
import app.ui.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal open class OfferSheetCallback(
    private val fragment: QuameBexFragment,
    private val onBackClick: (View) -> Unit,
    stateProvider: ApplicationStateProvider,
    lifecycle: Lifecycle
) : TrackingBottomSheetCallback(stateProvider, lifecycle) {

    private var backView: View? = null

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        super.onSlide(bottomSheet, slideOffset)

        backView?.let { view ->
            view.alpha = slideOffset / 2
            // Offset 0 means fully collapsed, so the icon leaves the layout instead of staying as
            // a transparent view.
            if (slideOffset == 0f) view.visibility = View.GONE
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        super.onStateChanged(bottomSheet, newState)

        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Read by BrochureSheetCallback to collapse the brochure sheet and skip its
                // cleanup while this one is open.
                fragment.isOfferSheetExpanded = true
                fragment.setUserNavigation(false)

                fragment.activity?.window?.apply {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                }

                if (backView == null) {
                    // Lookup is retried on every expansion until R.id.back_icon exists; the
                    // listener is attached only when found.
                    backView = fragment.binding2.root
                        .findViewById<View>(R.id.back_icon)
                        ?.also { it.setDebouncedClickListener(onBackClick) }
                }

                backView?.apply {
                    visibility = View.VISIBLE
                }

            }

            // Hidden is handled exactly like collapsed; dragging, settling and any other state
            // match no branch and change nothing.
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.isOfferSheetExpanded = false
                fragment.setUserNavigation(false)

                fragment.activity?.window?.apply {
                    decorView.systemUiVisibility = 0
                }

                fragment.removeOfferDetails()

                // enable sheet scrolling again
                fragment.binding2.bottomSheetScrollView.isNestedScrollingEnabled = true
            }
        }
    }
}
