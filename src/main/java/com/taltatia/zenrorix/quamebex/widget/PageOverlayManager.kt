package com.taltatia.zenrorix.quamebex.widget

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Each holder is in at most one of the two pools: binding moves it from recycled to visible, and
 * recycling moves it back.
 */
abstract class PageOverlayManager {

    /**
     * Holders which are currently attached to the page.
     */
    private val visibleHolders = mutableSetOf<PageViewHolder>()

    /**
     * Holders which can be reused when another page binds.
     */
    private val recycledHolders = mutableSetOf<PageViewHolder>()

    /**
     * Counts how often a page was bound. This information is used when a certain page recycles it's holders.
     */
    private val passCounts = mutableMapOf<Int, Int>()

    abstract fun countHoldersForPage(page: Int): Int
    abstract fun createHolder(parent: ViewGroup): PageViewHolder
    abstract fun bindHolder(holder: PageViewHolder, page: Int, position: Int)

    open val isSingleTapEnabled: Boolean
        get() = false
    open fun onHolderTap(holder: PageViewHolder) {}

    open val isLongPressEnabled: Boolean
        get() = false
    open fun onHolderLongPress(holder: PageViewHolder) {}

    /**
     * Called for each attached holder by [refreshAttachedHolders].
     */
    open fun onHolderRefresh(holder: PageViewHolder) {}

    /**
     * Called before a [holder] is moved to the recycled pool.
     */
    open fun onHolderRecycled(holder: PageViewHolder) {}

    /**
     * Called for every touch on a holder's view before it is passed to the gesture detector.
     */
    open fun onHolderTouch(holder: PageViewHolder, event: MotionEvent) {}

    /**
     * Refresh all holders in visible state.
     */
    fun refreshAttachedHolders() {
        visibleHolders.forEach(this::onHolderRefresh)
    }

    /**
     * Returns a list of holders for [page].
     * Recycled holders are reused; new ones are created when the pool is empty.
     */
    fun bindPage(
        parent: ViewGroup,
        page: Int
    ): List<PageViewHolder> {
        val numberOfHolders = countHoldersForPage(page)
        return mutableListOf<PageViewHolder>().also { list ->
            val pass = passCounts[page]?.plus(1) ?: 1
            passCounts[page] = pass

            for (position in 0 until numberOfHolders) {
                // the pool might be empty. In this case, just create new ones
                // and add them to the pool.
                if (recycledHolders.isEmpty()) {
                    recycledHolders.add(
                        createGestureHolder(parent)
                    )
                }

                // mutableSetOf keeps insertion order, so this takes the holder that has been in
                // the pool longest.
                val unused = recycledHolders.first()

                // detach the view from its previous parent before binding it again
                unused.view.parent.let { container ->
                    (container as? ViewGroup)?.removeView(unused.view)
                }

                bindHolder(unused, page, position)
                unused.page = page
                unused.index = position
                unused.pass = pass
                // The holder leaves the pool only after bindHolder returns, so if binding throws,
                // it stays recyclable.
                recycledHolders.remove(unused)

                list += unused
            }
        }.also {
            // the bound holders are now attached
            visibleHolders.addAll(it)
        }
    }

    /**
     * Recycles the attached holders of [page] whose pass is at most [pass].
     * If [pass] is null, all passes before the latest one are recycled.
     */
    fun recycleOverlaysForPage(page: Int, pass: Int? = null) {
        // With pass null and a page bound three times, the limit is 2: passes 1 and 2 are recycled
        // and pass 3 stays. A page never bound gets limit 0, and since passes start at 1, nothing
        // is recycled.
        val rewindLimit = pass ?: (passCounts[page] ?: 1) - 1

        // filter builds a separate list, so removing from visibleHolders below does not change the
        // collection being iterated.
        visibleHolders
            .filter { it.page == page && it.pass <= rewindLimit }
            .onEach { holder ->
                onHolderRecycled(holder)
            }
            .also { filteredByPage ->
                visibleHolders.removeAll(filteredByPage)
                recycledHolders.addAll(filteredByPage)
            }
    }

    /**
     * Clears all pooled views.
     */
    fun reset() {
        // passCounts is kept, so pass numbers keep rising after a reset. Views are not detached
        // from their parents here.
        visibleHolders.clear()
        recycledHolders.clear()
    }

    private fun createGestureHolder(parent: ViewGroup): PageViewHolder {
        val holder = createHolder(parent)
        val scaledDensity = parent.resources.displayMetrics.scaledDensity

        // Both flags are read once, when the holder is created, so enabling them later adds no
        // touch handling to holders that already exist.
        if (!isSingleTapEnabled && !isLongPressEnabled) {
            return holder
        }

        val detector = GestureDetectorCompat(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            private var lastDownEvent: MotionEvent? = null
            private var lastDoubleTapTime = 0L

            override fun onDown(e: MotionEvent): Boolean {
                // The down event is the reference point for the tap slop check in onLongPress and
                // onSingleTapConfirmed.
                lastDownEvent?.recycle()
                lastDownEvent = MotionEvent.obtain(e)
                return super.onDown(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // remembered so that a long press right after a double tap is ignored
                lastDoubleTapTime = SystemClock.elapsedRealtime()
                // Returning false leaves the double tap unconsumed.
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                if (!isLongPressEnabled) {
                    return
                }

                // ignore a long press within a second after a double tap
                if ((SystemClock.elapsedRealtime() - lastDoubleTapTime) <= 1_000L) {
                    return
                }
                if (exceedsTapSlop(e, lastDownEvent!!, scaledDensity)) {
                    return
                }
                onHolderLongPress(holder)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (!isSingleTapEnabled) {
                    return false
                }
                if (exceedsTapSlop(e, lastDownEvent!!, scaledDensity)) {
                    return false
                }
                onHolderTap(holder)
                return true
            }
        })

        // long clicks are consumed; touches are fed to the gesture detector
        holder.view.setOnLongClickListener { true }
        holder.view.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                onHolderTouch(holder, event!!)
                // The detector's result decides whether the touch counts as handled.
                return detector.onTouchEvent(event)
            }
        })
        return holder
    }

    companion object {

        /**
         * Returns true if the distance between both events, in scaled pixels, exceeds 5.
         */
        private fun exceedsTapSlop(
            originalDownEvent: MotionEvent,
            lastEvent: MotionEvent,
            scaledDensity: Float
        ): Boolean {
            // For example, a 3 px and 4 px offset gives 5 px. At scaledDensity 2 that is 2.5,
            // which is within the slop. Exactly 5 does not exceed it.
            val deltaX = abs(originalDownEvent.rawX - lastEvent.rawX).toDouble()
            val deltaY = abs(originalDownEvent.rawY - lastEvent.rawY).toDouble()
            val delta = sqrt(deltaX * deltaX + deltaY * deltaY) / scaledDensity

            return delta > 5.0
        }
    }
}
