/*
 * Advances the list one item at a time: scrollToNext scrolls if it can and reposts itself through
 * scheduleNext, which removes any pending run before posting, so at most one is queued. Setting
 * autoScroll posts nothing by itself; it takes effect at the next attach or resumeAutoScroll.
 */
package com.taltatia.zenrorix.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself on to the next item every [scrollDelay] milliseconds while
 * [autoScroll] is on and it is attached; a pause stops it until it is resumed.
 */
class TaltatiaAutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var scrollDelay: Long = 5_000L

    var autoScroll: Boolean = false

    private var paused = false

    private val scrollToNext = Runnable {
        val layoutManager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        val itemCount = adapter?.itemCount ?: 0
        if (layoutManager != null && itemCount > 1) {
            val current = layoutManager.findFirstVisibleItemPosition()
            // With 3 items and item 2 first visible, 2 + 1 < 3 fails, so the list stays on its
            // last item while the loop keeps rescheduling.
            if (current != NO_POSITION && current + 1 < itemCount) {
                smoothScrollToPosition(current + 1)
            }
        }
        scheduleNext()
    }

    fun pauseAutoScroll() {
        paused = true
        removeCallbacks(scrollToNext)
    }

    fun resumeAutoScroll() {
        paused = false
        scheduleNext()
    }

    private fun scheduleNext() {
        removeCallbacks(scrollToNext)
        if (autoScroll && !paused && isAttachedToWindow) {
            postDelayed(scrollToNext, scrollDelay)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollToNext)
        super.onDetachedFromWindow()
    }
}
