/*
 * Keeps StaticBrochureFragment in step with the offer details bottom sheet. Expanding marks the
 * offer sheet open and the brochure sheet closed, switches to low-profile system UI and shows a
 * back overlay taken from the offer sheet binding. Collapsing or hiding clears both flags,
 * restores system UI, removes the offer details fragment and re-enables nested scrolling on the
 * content list. During a slide the overlay fades with the sheet.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import com.taltatia.zenrorix.architecture.BaseBottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import extensions.onClick
import fr.taltatia.android.R
import tracking.ScreenTrackingManager

class OfferBottomSheetCallback(
        behavior: BottomSheetBehavior<View>,
        private val fragment: StaticBrochureFragment,
        private val onBackClick: (View) -> Unit,
        screenTrackingManager: ScreenTrackingManager,
        lifecycle: Lifecycle
) : BaseBottomSheetCallback("offer_details", behavior, screenTrackingManager, lifecycle, 0) {
    /**
     * Stays null until an expansion finds the view. If the offer sheet binding or the view is
     * missing, the lookup is tried again on the next expansion.
     */
    private var bottomOfferSheetBackView: View? = null

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        super.onSlide(bottomSheet, slideOffset)
        bottomOfferSheetBackView?.apply {
                // Alpha is half the offset, so 1 gives 0.5 and 0.4 gives 0.2. An offset of exactly
                // 0 also hides the view.
                alpha = slideOffset / 2
                if (slideOffset == 0f) visibility = View.GONE
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        super.onStateChanged(bottomSheet, newState)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.offerSheetOpen = true
                fragment.bottomSheetOpen = false
                fragment.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                if (bottomOfferSheetBackView == null) {
                    bottomOfferSheetBackView = fragment.offerSheetBinding
                            ?.root?.findViewById<View>(R.id.bottomOfferSheetBackViewHack)?.apply {
                               onClick(onBackClick)
                            }
                }
                bottomOfferSheetBackView?.visibility = View.VISIBLE
            }
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.offerSheetOpen = false
                fragment.bottomSheetOpen = false
                fragment.activity?.window?.decorView?.systemUiVisibility = 0
                fragment.removeOfferDetailsFragment()
                fragment.binding?.contentList?.setNestedScrollingEnabled(true)
            }
            else -> {}
        }
    }

}
