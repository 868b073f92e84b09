package com.taltatia.zenrorix.shelfv2

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Touch listener that prevents scrolling in parent Recycler View when swiping layout horizontally.
 * This is necessary to allow horizontal scrolling in nested lists.
 */
class TouchListener(var gestureDetector: GestureDetector) : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Only feeds the detector; returning false never claims the gesture, so the list's own
     * scrolling and child touches keep working.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    /**
     * Gesture listener that asks the parent of the recycler view not to intercept touch events
     * while scrolling horizontally, and lets it intercept again on a clear vertical scroll.
     */
    class GestureListener(private val recyclerView: RecyclerView) : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // horizontal scroll keeps the events in this list, a vertical scroll beyond the buffer hands them back to the parent
            if (abs(distanceX) > abs(distanceY)) {
                // Equal horizontal and vertical distances fall through to the vertical branch.
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            } else if (abs(distanceY) > Y_BUFFER) {
                recyclerView.parent.requestDisallowInterceptTouchEvent(false)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        companion object {
            /**
             * Pixels of vertical movement per scroll step; smaller steps leave the current
             * disallow request unchanged.
             */
            private const val Y_BUFFER = 10
        }
    }
}
