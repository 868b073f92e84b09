/*
 * Passes every touch on a RecyclerView to a GestureDetector without claiming it;
 * ParentScrollListener, when it is that detector's listener, stops the parent intercepting mostly
 * horizontal drags.
 */
package app.shelf2

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class GestureInterceptor(private var gestureDetector: GestureDetector): RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false leaves the gesture to the RecyclerView itself.
        return false
    }

    internal class ParentScrollListener(private val recyclerView: RecyclerView) :
        GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // For example distanceX 12 and distanceY 5 block parent interception, while distanceY
            // 15 with a smaller distanceX allows it again.
            if(abs(distanceX) > abs(distanceY)){
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            } else if(abs(distanceY) > 10f){
                recyclerView.parent.requestDisallowInterceptTouchEvent(false)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        companion object {
            const val SCROLL_SLOP_DP = 8
        }
    }
}
