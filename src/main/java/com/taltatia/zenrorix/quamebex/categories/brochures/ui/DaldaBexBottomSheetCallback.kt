/*
 * Keeps StaticBrochureFragment in step with its brochure bottom sheet by reacting to slides and
 * state changes through the BaseBottomSheetCallback hooks. Dragging, settling and expanding mark
 * the sheet open, and collapsing marks it closed. Expanding switches the window to low-profile
 * system UI and shows a back overlay, and collapsing restores system UI and scrolls the sheet to
 * the top. In premium brochures the overlay fades with the slide, and the store finder child is
 * told about every drag. A locked fragment forces each drag back to collapsed and skips the
 * collapse cleanup.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.taltatia.zenrorix.architecture.BaseBottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import extensions.onClick
import fr.taltatia.android.R
import storefinder.BrochureStoreFinderFragment
import tracking.ScreenTrackingManager

/**
 * Based on the BottomSheetCallback we trigger certain actions based on the state of the
 * bottom sheet, e.g. we adapt the system UI visibility and the back view overlay.
 */
class DaldaBexBottomSheetCallback(
        private val behavior: BottomSheetBehavior<View>,
        private val fragment: StaticBrochureFragment,
        private val onBackClick: (View) -> Unit,
        screenTrackingManager: ScreenTrackingManager,
        lifecycle: Lifecycle
) : BaseBottomSheetCallback("brochure_viewer_premium_panel", behavior, screenTrackingManager, lifecycle, DaldaBexBottomSheetCallback.ANIMATION_DURATION) {

    /**
     * Looked up on the first expansion of a premium brochure and reused afterwards. It stays null
     * while the brochure is not premium, so every overlay update below is then skipped.
     */
    private var bottomSheetBackView: View? = null

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        super.onSlide(bottomSheet, slideOffset)
        // Alpha is half the slide offset, so 0.6 gives 0.3 and a full expansion (1) gives 0.5,
        // which matches the alpha set on STATE_EXPANDED.
        if (fragment.isPremium) bottomSheetBackView?.alpha = slideOffset / 2
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        super.onStateChanged(bottomSheet, newState)

        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                if (fragment.isPremium) {
                    val storeFinder = fragment.childFragmentManager.findFragmentByTag(
                        "BrochureStoreFinderFragment") as? BrochureStoreFinderFragment
                    storeFinder?.onBottomSheetMoved()
                }
                fragment.bottomSheetOpen = true
                // A locked sheet cannot be opened, so any drag or settle is sent straight back to
                // collapsed.
                if (fragment.isBottomSheetLocked) behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                val activity = fragment.activity ?: return
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                if (fragment.isPremium && bottomSheetBackView == null) {
                    bottomSheetBackView = fragment.binding.root.findViewById(R.id.bottomSheetBackViewHack)
                    bottomSheetBackView!!.onClick(onBackClick)
                }
                bottomSheetBackView?.apply {
                    visibility = View.VISIBLE
                    alpha = if (fragment.isPremium) 0.5f else 0f
                }

                fragment.bottomSheetOpen = true
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.bottomSheetOpen = false
                // When the sheet is locked, only the open flag is cleared; system UI, scroll
                // position, overlay and interaction stay as they are.
                if (fragment.isBottomSheetLocked) return

                val activity = fragment.activity ?: return
                activity.window.decorView.systemUiVisibility = 0
                fragment.binding.root.findViewById<NestedScrollView>(R.id.bottomSheetScrollView).scrollTo(0, 0)
                bottomSheetBackView?.apply {
                            visibility = View.GONE
                            alpha = 0f
                }
                // Sheet content accepts interaction again only when no offer is selected.
                fragment.sheetController.setInteractionEnabled(fragment.selectedOffer == null)
            }
            else -> {}
        }
    }

    private companion object {
        private const val ANIMATION_DURATION = 2000
    }

}
