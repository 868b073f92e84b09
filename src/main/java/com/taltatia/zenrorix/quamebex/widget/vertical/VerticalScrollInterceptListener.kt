/*
 * Lets the parent of the wrapped RecyclerView take over a drag only when the first item is fully
 * visible and the finger is not moving up; it observes events without consuming them.
 */
package com.taltatia.zenrorix.quamebex.widget.vertical

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class VerticalScrollInterceptListener(
    private val recyclerView: RecyclerView,
) : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Y of the last ACTION_DOWN, not updated on moves, so dY is measured from the gesture start.
     */
    private var lastY: Float? = null
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Down at y=500 and a move to 450 give dY=50, which keeps the parent out.
                val dY = lastY?.let { it - event.y } ?: 0f
                // Without a LinearLayoutManager this is false, so the parent never intercepts.
                val isAtTop: Boolean = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0
                // The parent may only intercept when the list is at its top and the gesture
                // does not move upward.
                val disallowIntercept = !isAtTop || dY > 0F
                recyclerView.parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            }
        }
        return false
    }
}
