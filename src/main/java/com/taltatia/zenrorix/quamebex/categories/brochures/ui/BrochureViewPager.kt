/*
 * A brochure ViewPager that can block swipes per direction using flags on the adapter's current
 * fragment, and that tells the current, previous and next fragments which swipe transition they
 * are in. Both setCurrentItem overrides mark the scroll as programmatic, so onPageScrolled skips
 * transition events until a settled offset clears the mark. onInterceptTouchEvent tracks the last
 * touch x and a per-gesture block flag, resetting them on down and up. Any throwable during
 * interception is logged and the event is not intercepted.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import app.brochure.viewer2.BrochureAdapter
import app.brochure.viewer2.BrochureBaseFragment
import kotlin.jvm.JvmOverloads
import app.logging.Logger
import app.brochure.model.PageTransition

@StabilityInferred(parameters = 0)
class BrochureViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Latched on a blocked move over an unrotated page; makes interception return false for the
     * rest of the gesture until the next down or up.
     */
    private var swipeBlocked = false
    /**
     * True from a setCurrentItem call until onPageScrolled reports a settled offset.
     */
    private var programmaticScroll = false
    /**
     * Holds the x of the last down or move event, not only the down; -1 means no position, which
     * makes dx 0.
     */
    private var downX: Float = -1f

    override fun setCurrentItem(item: Int) {
        programmaticScroll = true
        super.setCurrentItem(item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        programmaticScroll = true
        super.setCurrentItem(item, smoothScroll)
    }

    private val brochureAdapter: BrochureAdapter?
        get() = adapter as? BrochureAdapter

    private val currentFragment: BrochureBaseFragment?
        get() = (adapter as? BrochureAdapter)?.currentFragment

    /**
     * With isVariantCD the adapter is first asked to set a pending resume; a missing adapter skips
     * that step but the page still advances by one.
     */
    fun scrollToNext(smoothScroll: Boolean = true, isVariantCD: Boolean = false) {
        if (isVariantCD) brochureAdapter?.setPendingResume(true)
        setCurrentItem(this.currentItem + 1, smoothScroll)
    }

    /**
     * dx is measured from the previous event. Example: last x 300, now 260, dx is -40, so
     * isBackAllowed is checked; a false value or a null fragment blocks a move event. dx above 0
     * checks isSwipeAllowed instead, and dx 0 never blocks.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (swipeBlocked) {
                return false
            }

            val dx = if (downX == -1f) 0f else ev.x - downX

            val swipeBlockedCondition =
                if (dx < 0) {
                    currentFragment?.isBackAllowed != true
                } else {
                    dx > 0 && currentFragment?.isSwipeAllowed != true
                }

            // Only move events are blocked; down, up and other actions always reach the
            // superclass.
            if (swipeBlockedCondition && ev.actionMasked == MotionEvent.ACTION_MOVE) {
                // A null fragment makes this comparison false, so like a rotated page it blocks
                // just this event without latching.
                if (currentFragment?.isRotated == false) {
                    swipeBlocked = true
                }
                return false
            }

            super.onInterceptTouchEvent(ev)
        } catch (e: Throwable) {
            Logger.error(e, "onInterceptTouchEvent caused an exception")
            false
        } finally {
            // finally also runs after the early returns, so downX is updated for every event; down
            // and up clear the block, while cancel and other actions only clear downX.
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    swipeBlocked = false
                }

                MotionEvent.ACTION_MOVE -> {
                    downX = ev.x
                }

                MotionEvent.ACTION_UP -> {
                    downX = -1f
                    swipeBlocked = false
                }

                else -> {
                    downX = -1f
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        super.onPageScrolled(position, offset, offsetPixels)
        // Falls back to 0 without an adapter; only the in-between branch below uses it.
        val currentPosition = brochureAdapter?.currentPosition ?: 0

        // An offset strictly between 0 and 1 means two pages are partly visible; 0 means the pager
        // rests on position.
        val isIntermediatePageScrolled = offset > 0.0f && offset < 1.0f
        // Example: currentPosition 3, position 2 at offset 0.4 is treated as a swipe to the
        // previous page; position 3 at offset 0.2 as a swipe to the next.
        if (isIntermediatePageScrolled) {
            // We are moving between two ViewPager pages
            if (programmaticScroll) return // Ignore
            // Dispatch the appropriate swipe transition event
            brochureAdapter?.let { adapter ->
                if (position < currentPosition) {
                    // Swipe from current to previous
                    adapter.currentFragment?.onSwipeStateChanged(PageTransition.ToPrevious)
                    adapter.previousFragment?.onSwipeStateChanged(PageTransition.FromNext)
                    adapter.nextFragment?.onSwipeStateChanged(PageTransition.None)
                } else {
                    // Swipe from current to next
                    adapter.currentFragment?.onSwipeStateChanged(PageTransition.ToNext)
                    adapter.nextFragment?.onSwipeStateChanged(PageTransition.FromPrevious)
                    adapter.previousFragment?.onSwipeStateChanged(PageTransition.None)
                }
            }
        } else {
            // A settled offset ends the programmatic scroll, so later drags produce transition
            // events again.
            programmaticScroll = false
            // Reset all pages except the target one
            brochureAdapter?.let { adapter ->
                val diff = position - adapter.currentPosition
                // diff compares the settled position with the adapter's currentPosition: -1 keeps
                // only the previous fragment at None, 0 keeps only the current, 1 keeps only the
                // next, and every other fragment gets OffScreen.
                adapter.previousFragment?.onSwipeStateChanged(
                    if (diff < 0) PageTransition.None else PageTransition.OffScreen
                )
                adapter.currentFragment?.onSwipeStateChanged(
                    if (diff == 0) PageTransition.None else PageTransition.OffScreen
                )
                adapter.nextFragment?.onSwipeStateChanged(
                    if (diff > 0) PageTransition.None else PageTransition.OffScreen
                )
            }
        }
    }
}
