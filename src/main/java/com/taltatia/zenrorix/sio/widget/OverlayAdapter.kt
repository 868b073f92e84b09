/*
 * Pools overlay view holders for brochure pages. Subclasses supply creation, binding and per-page
 * counts, while this class hands out holders page by page and takes them back for reuse. Each
 * getOverlaysForPage call stamps its holders with a new per-page pass number, so
 * recycleOverlaysForPage can release only older passes. Holders that allow clicks get a gesture
 * detector. It ignores taps and long presses where the finger moved, and long presses that come
 * soon after a double tap.
 */
package com.taltatia.zenrorix.sio.widget

import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat

import kotlin.math.abs
import kotlin.math.sqrt

abstract class OverlayAdapter {

    /**
     * Once created, a holder sits in exactly one of these two sets. Recycled holders are reused in
     * the order they were added.
     */
    private val viewHoldersInUse = mutableSetOf<OverlayViewHolder>()
    private val viewHoldersRecycled = mutableSetOf<OverlayViewHolder>()
    /**
     * The latest pass number handed out for each page; the first is 1.
     */
    private val lastPasses = mutableMapOf<Int, Int>()

    open fun isClickEnabled(): Boolean {
        return false
    }

    open fun isLongClickEnabled(): Boolean {
        return false
    }

    open fun onClick(viewHolder: OverlayViewHolder) {}

    open fun onLongClick(viewHolder: OverlayViewHolder) {}

    open fun onTouch(viewHolder: OverlayViewHolder, event: MotionEvent) {}

    open fun onViewAttachedToWindow(viewHolder: OverlayViewHolder) {}

    open fun onRecycleViewHolder(viewHolder: OverlayViewHolder) {}

    abstract fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder

    abstract fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int)

    abstract fun getOverlayCountForPage(page: Int): Int

    internal fun onViewAttachedToWindowForOverlay() {
        viewHoldersInUse.forEach {
            onViewAttachedToWindow(it)
        }
    }

    internal fun recycleOverlaysForPage(page: Int, pass: Int? = null) {
        // Elvis binds looser than minus, so with no pass given this is the page's last pass minus
        // one. After two loads of page 3, only the pass-1 holders are recycled and the pass-2
        // holders stay in use.
        val maxPass = pass ?: (lastPasses[page] ?: 1) - 1
        val list = viewHoldersInUse.filter { it.page == page && it.pass <= maxPass }
        list.forEach { onRecycleViewHolder(it) }
        viewHoldersInUse.removeAll(list)
        viewHoldersRecycled.addAll(list)
    }

    private fun createViewHolder(parent: ViewGroup): OverlayViewHolder {
        val viewHolder = onCreateViewHolder(parent)
        val scaledDensity = parent.resources.displayMetrics.scaledDensity
        if (isClickEnabled() || isLongClickEnabled()) {
            val viewGestureDetector = GestureDetectorCompat(parent.context,
                    object : GestureDetector.SimpleOnGestureListener() {

                        // Long presses shortly after a double tap are ignored.
                        private var lastDoubleTapTime: Long = 0
                        private var lastDownEvent: MotionEvent? = null

                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            lastDoubleTapTime = SystemClock.elapsedRealtime()
                            return false
                        }

                        override fun onDown(e: MotionEvent): Boolean {
                            // A copy is kept because the framework may reuse the delivered event.
                            // The previous copy is recycled to return it to the pool.
                            lastDownEvent?.recycle()
                            lastDownEvent = MotionEvent.obtain(e)
                            return super.onDown(e)
                        }

                        override fun onLongPress(e: MotionEvent) {
                            // Drops a long press that comes within 1000 ms of a double tap, or one
                            // where the finger moved past the threshold.
                            if (isLongClickEnabled() && SystemClock.elapsedRealtime() - lastDoubleTapTime > DOUBLE_TAP_ZOOM_FILTER_TIME && !isScrollEvent(e, lastDownEvent!!, scaledDensity)) {
                                onLongClick(viewHolder)
                            }
                        }

                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            if (isClickEnabled() && !isScrollEvent(e, lastDownEvent!!, scaledDensity)) {
                                onClick(viewHolder)
                                return true
                            }
                            return false
                        }
                    })
            // Consumes long clicks so they don't reach the parent view.
            viewHolder.view.setOnLongClickListener { true }
            // Every event goes to onTouch first, and the detector's result decides whether the
            // touch is consumed.
            viewHolder.view.setOnTouchListener { v, event ->
                onTouch(viewHolder, event)
                viewGestureDetector.onTouchEvent(event)
            }
        }
        return viewHolder
    }

    internal fun getOverlaysForPage(parent: ViewGroup, page: Int): List<OverlayViewHolder> {

        val count = getOverlayCountForPage(page)
        val list = mutableListOf<OverlayViewHolder>()

        // Each call starts a new pass for the page, even when the page has no overlays.
        val pass = (lastPasses[page] ?: 0) + 1
        lastPasses[page] = pass

        for (i in 0 until count) {
            if (viewHoldersRecycled.isEmpty()) {
                viewHoldersRecycled.add(createViewHolder(parent))
            }

            // Takes the oldest recycled holder. Its view may still be attached to a previous page,
            // so it is detached before binding so that it can be added to a new parent.
            val viewHolder = viewHoldersRecycled.first()
            (viewHolder.view.parent as? ViewGroup)?.let { parent ->
                parent.removeView(viewHolder.view)
            }
            onBindViewHolder(viewHolder, page, i)
            viewHolder.page = page
            viewHolder.position = i
            viewHolder.pass = pass

            viewHoldersRecycled.remove(viewHolder)
            list.add(viewHolder)
        }

        viewHoldersInUse.addAll(list)

        return list
    }

    companion object {
        private const val DOUBLE_TAP_ZOOM_FILTER_TIME = 1000
        private const val LONG_PRESS_FINGER_MOVE_THRESHOLD = 5

        /**
         * Converts the raw distance between the two events to scaled pixels. With scaledDensity 3,
         * a 12 px move gives 4 and still counts as a tap, while an 18 px move gives 6 and counts
         * as a scroll.
         */
        private fun isScrollEvent(originalDownEvent: MotionEvent, lastEvent: MotionEvent, scaledDensity: Float): Boolean {
            val dx = abs(originalDownEvent.rawX - lastEvent.rawX).toDouble()
            val dy = abs(originalDownEvent.rawY - lastEvent.rawY).toDouble()
            val theta = sqrt(dx * dx + dy * dy)

            val length = theta / scaledDensity
            return length > LONG_PRESS_FINGER_MOVE_THRESHOLD
        }
    }
}
