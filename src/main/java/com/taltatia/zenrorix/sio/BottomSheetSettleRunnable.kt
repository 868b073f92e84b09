/*
 * Second stage of the bottom sheet resize, run after the delay set by BottomSheetSwapRunnable. It
 * grows the sheet to its maximum height, tells the activity if the brochures fragment is hidden,
 * collapses the sheet and marks it as animated.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fr.taltatia.android.R

class BottomSheetSettleRunnable(private val outer: BottomSheetSwapRunnable) : Runnable {
    override fun run() {
        // The !! throws a NullPointerException if the activity has no bottom sheet layout when
        // this runs.
        outer.activity.bottomSheetLayout!!.let { bottomSheetLayout ->
            val fullHeightForOffersFragment = outer.activity.getBottomSheetMaxHeight(outer.displayMetrics)
            outer.activity.swapBottomSheetHeight(
                bottomSheetLayout,
                newHeight = fullHeightForOffersFragment,
                oldHeight = outer.bottomSheetHeight
            )
        }

        val currentFragment = outer.activity.supportFragmentManager.findFragmentById(R.id.brochuresFragment)
        val currentView = currentFragment?.view

        // Nothing is reported when the fragment or its view is missing; only a view that is GONE
        // triggers the callback.
        if (currentView != null) {
            if (currentView.visibility == View.GONE) {
                outer.activity.onBrochuresFragmentHidden()
            }
        }

        outer.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        outer.activity.bottomSheetLayout?.requestLayout()

        outer.activity.isBottomSheetAnimated = true
    }
}
