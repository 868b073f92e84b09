/*
 * First stage of a two-step bottom sheet resize. It sets the sheet height to the peek header plus
 * half the offers fragment, sets the behaviour to collapsed and then to expanded, and one second
 * later runs BottomSheetSettleRunnable, which reads this object's fields.
 */
package com.taltatia.zenrorix.sio

import android.os.Handler
import android.util.DisplayMetrics

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSwapRunnable(
    val activity: BrochureActivity,
    val peekHeaderHeight: Int,
    val offersFragmentHeight: Int,
    val bottomSheetHeight: Int,
    val bottomSheetBehavior: BottomSheetBehavior<*>,
    val displayMetrics: DisplayMetrics
) : Runnable {
    override fun run() {
        activity.bottomSheetLayout!!.let { bottomSheetLayout ->
            val halfHeighthForOffersFragment = peekHeaderHeight + offersFragmentHeight / 2
            activity.swapBottomSheetHeight(
                bottomSheetLayout,
                newHeight = halfHeighthForOffersFragment,
                oldHeight = bottomSheetHeight
            )
        }
        activity.bottomSheetLayout?.requestLayout()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Handler() binds to the calling thread's looper, so run must be called on a thread that
        // has one, normally the main thread.
        @Suppress("MagicNumber")
        Handler().postDelayed(BottomSheetSettleRunnable(this), 1000)
    }
}
