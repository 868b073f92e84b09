/*
 * onScrollChanged turns each scroll delta into ChevronShown, Idle or Scrolled events.
 * updateChevronVisibility toggles the chevron and reports Overscroll or asks for a full chevron. A
 * partial chevron (1) sets downArmed, so a later upward scroll sets scrolledPastTop and escalates
 * to a full chevron (2). A full chevron ends in a Scrolled report, after which topReached blocks
 * another full chevron until a partial one is shown.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import brochure.model2.BrochureEvent

/**
 * Container for a recyclerview which has additionally a chevron view
 * placed below its top view.
 * Scroll and chevron state changes are reported through [onEvent].
 */
internal class TopChevronLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChevronLayoutBase(context, attrs, defStyleAttr) {
    var onEvent: ((BrochureEvent) -> Unit)? = null

    private val visibleRect = Rect()
    private val chevronRect = Rect()
    private val topView = View(context)
    private val chevronView = View(context)
    /**
     * Read once from the still-empty chevronRect, so it is 0 and each Scrolled amount is minus
     * topView's height.
     */
    private val chevronOffset = chevronRect.height()

    // 属性
    private var chevronVisible = false
    private var chevronArmed = false
    private var chevronState = 0
    private var scrolledPastTop = false
    private var fullyScrolled = false
    private var topReached = false
    private var downArmed = false
    private var eventPending = false

    init {
        orientation = VERTICAL
        chevronView.visibility = View.GONE
        addView(topView, getFirstParams())
        addView(chevronView, getSecondParams())
    }

    override fun hideChevron() {
        chevronView.visibility = View.GONE
    }

    protected fun notifyScrolled(scrollAmount: Int) {
        onEvent?.invoke(BrochureEvent.Scrolled(scrollAmount))
        scrolledPastTop = false
        chevronState = 0
        downArmed = false
        fullyScrolled = false
        // topReached stays true until emitChevron(1) clears it.
        topReached = true
    }

    protected fun notifyIdle() {
        if (chevronArmed && eventPending) {
            chevronArmed = false
            eventPending = false
            chevronState = 0
            onEvent?.invoke(BrochureEvent.Idle)
        }
    }

    fun onScrollChanged(dy: Int, recyclerView: RecyclerView) {
        topView.getGlobalVisibleRect(visibleRect)

        val isElevatorsVisible = isAttachedToWindow && visibleRect.top < screenHeight
        chevronVisible = isElevatorsVisible

        // While scrolledPastTop is set and a chevron is shown, each call asks for a full chevron
        // and returns before the trailing check. The Scrolled report then comes from
        // updateChevronVisibility, which fires on fullyScrolled.
        if (scrolledPastTop && chevronState >= 1) {
            emitChevron(2)
            return
        }

        // With the top view fully visible and the chevron shown, less than half of the chevron on
        // screen is partial and anything more is full: a 100 px chevron with 40 px visible gives
        // 1, and with 50 px it gives 2.
        if (chevronVisible && visibleRect.height() == topView.height && chevronView.visibility == View.VISIBLE) {
            chevronView.getGlobalVisibleRect(chevronRect)
            when {
                chevronRect.height() < chevronView.height / 2 -> {
                    emitChevron(1)
                }
                else -> {
                    emitChevron(2)
                }
            }

        } else if (chevronVisible && visibleRect.height() > topView.height / 2) {
            emitChevron(1)

        } else if (chevronArmed) {
            // Reached only when the top view is half or less visible, so an armed partial chevron
            // is closed with Idle.
            notifyIdle()


        } else if (dy < 0) {
            // downArmed is set only by emitChevron(1), so this marks an upward scroll after a
            // partial chevron.
            if (downArmed) scrolledPastTop = true
            when (chevronState) {
                1 -> {
                    chevronArmed = true
                }
                2 -> {
                    fullyScrolled = true
                    chevronArmed = false
                }
            }
        } else if (dy > 0) {
            chevronArmed = false
        }
        // This parses as (state 2 and list at its end) or fullyScrolled, so a ChevronShown(2) from
        // this call is followed at once by Scrolled and a reset to 0.
        if (chevronState == 2 && !recyclerView.canScrollVertically(1) || fullyScrolled) {

            notifyScrolled(-topView.height - chevronOffset)
            chevronState = 0
        }
    }

    fun updateChevronVisibility() {
        val isTopVisible: Boolean =
            topView.getGlobalVisibleRect(visibleRect)
        val chevronRect = Rect()
        val isChevronVisible =
            chevronView.getGlobalVisibleRect(chevronRect) && chevronView.visibility == View.VISIBLE
        val isChevronFullyVisible =
            isChevronVisible && chevronRect.height() == chevronView.height
        // The chevron is shown only while the top view is fully visible or the chevron itself
        // already is.
        chevronView.visibility =
            if (isTopVisible && isAttachedToWindow && (visibleRect.height() == topView.height || isChevronFullyVisible)) View.VISIBLE else View.GONE

        // if the chevron has been forced to be scrolled, no need check anything else
        if (chevronState == 2 || fullyScrolled) {

            notifyScrolled(-topView.height - chevronOffset)
            chevronState = 0
            return
        }
        if (chevronView.visibility == View.VISIBLE) {
            val chevronVisibleHeight = chevronRect.height()
            if (isChevronVisible && chevronVisibleHeight >= 1) {
                // For a 100 px chevron, 40 px visible gives Overscroll(-40), and 50 px or more
                // asks for a full chevron.
                when {
                    chevronVisibleHeight < chevronView.height / 2 -> {
                        onEvent?.invoke(BrochureEvent.Overscroll(-chevronRect.height()))
                    }
                    else -> {
                        emitChevron(2)
                    }
                }
            }
        }
    }

    /**
     * Marks the chevron as partially (1) or fully (2) shown and reports it through [onEvent],
     * unless it is already armed in that state, a full scroll is pending,
     * or the top was reached and a full chevron is requested.
     */
    protected fun emitChevron(chevrons: Int) {
        // For example, after notifyScrolled sets topReached, emitChevron(2) returns here until an
        // emitChevron(1) clears it.
        if (chevronArmed && chevronState == chevrons || fullyScrolled || (topReached && chevrons == 2)) return
        when {
            chevrons == 2 -> {
                chevronArmed = false
                fullyScrolled = true
            }

            else -> {
                downArmed = true
                chevronArmed = true
                topReached = false
            }

        }

        chevronState = chevrons
        eventPending = true
        onEvent?.invoke(BrochureEvent.ChevronShown(chevrons))
    }
}
