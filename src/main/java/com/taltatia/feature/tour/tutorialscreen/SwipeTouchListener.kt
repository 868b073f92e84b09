/*
 * Reports the horizontal swipe direction on a RecyclerView. It does this by comparing each move
 * event's x position with the x of the last down event, and it never consumes the touch.
 */
package com.taltatia.feature.tour.tutorialscreen

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger

class SwipeTouchListener(
    private val changeListener: (direction: SwipeDirection) -> Unit
) :
    RecyclerView.OnItemTouchListener {

    private var downX: Float = 0f

    enum class SwipeDirection {
        BACK,
        NEXT,
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                val distanceX = event.x - downX
                // A positive distance means the finger moved right, which reports BACK. Negative
                // reports NEXT, and zero reports nothing. Every move event can fire again, so the
                // callback may get the same direction many times in one gesture.
                if (distanceX > 0f) {
                    changeListener(SwipeDirection.BACK)
                } else if (distanceX < 0f) {
                    changeListener(SwipeDirection.NEXT)
                }
            } catch (e: Throwable) {
                Logger.error(e, "Could not detect swipe direction")
            }
        }
        // Returning false lets the RecyclerView keep the gesture, so normal paging is unaffected.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // intentionally left blank
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // intentionally left blank
    }
}
