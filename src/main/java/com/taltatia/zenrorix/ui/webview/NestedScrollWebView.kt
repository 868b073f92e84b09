/*
 * onTouchEvent drives one nested scroll per gesture: it starts a vertical touch scroll on down,
 * offers each move to the parent before and after the page scrolls, and stops on up or cancel.
 * Every NestedScrollingChild3 method hands off to one NestedScrollingChildHelper, which holds the
 * parent and the enabled state. scrollConsumed and scrollOffset are reused across dispatches, and
 * lastY carries the previous touch y from one move to the next.
 */
package com.taltatia.zenrorix.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.taltatia.widget.TaltatiaWebView

/**
 * A web view that takes part in nested scrolling, so a bottom sheet or collapsing parent scrolls
 * with the page: vertical drags are offered to the parent first, and what the page leaves over
 * goes to the parent afterwards.
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TaltatiaWebView(context, attrs, defStyleAttr), NestedScrollingChild3 {

    private val childHelper = NestedScrollingChildHelper(this)
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    private var lastY = 0

    /**
     * Runs after childHelper is assigned, so unlike calls made from the parent constructor, this
     * one reaches the helper.
     */
    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventY = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: lastY 500 and eventY 470 give 30 px for the
                // content to scroll down.
                var deltaY = lastY - eventY
                // The parent scrolls first; the page gets what it leaves over.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                    // If the parent took 10 of 30 px, 20 are left for the page, and the event is
                    // shifted by how far the view itself moved in the window so the page sees a
                    // steady position.
                    deltaY -= scrollConsumed[1]
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                }
                // Measuring the next delta from a point corrected by the view's move keeps the
                // parent's movement from counting as finger travel; eventY 470 with an offset of
                // -10 stores 480.
                lastY = eventY - scrollOffset[1]
                val oldScrollY = scrollY
                val result = super.onTouchEvent(event)
                // The page's share is read from the change in scrollY: of 20 px left, a page that
                // scrolled 15 sends the last 5 to the parent as unconsumed.
                val consumedY = scrollY - oldScrollY
                dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, scrollOffset, ViewCompat.TYPE_TOUCH, scrollConsumed)
                // Returning here keeps super from receiving the move twice.
                return result
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll(ViewCompat.TYPE_TOUCH)
        }
        return super.onTouchEvent(event)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // The helper is created after the view's own constructor has run.
        @Suppress("SENSELESS_COMPARISON")
        if (childHelper != null) childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun startNestedScroll(axes: Int, type: Int): Boolean = childHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun stopNestedScroll(type: Int) = childHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun hasNestedScrollingParent(type: Int): Boolean = childHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?,
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int,
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int,
        consumed: IntArray,
    ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
