/*
 * Defers a call to animateOfferBottomSheetHeight, so the sheet's layout params and target height
 * can be posted and animated later.
 */
package com.taltatia.zenrorix.sio

import androidx.coordinatorlayout.widget.CoordinatorLayout

class OfferBottomSheetResizeRunnable(private val lp: CoordinatorLayout.LayoutParams,
                                     private val desiredHeight: Int,
                                     private val activity: BrochureActivity) : Runnable {
    override fun run() {
        activity.animateOfferBottomSheetHeight(lp, desiredHeight)
    }
}
