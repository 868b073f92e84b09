/*
 * Turns how much of a top view and the chevron view stacked under it are on screen into
 * BrochureEvent reports through onEvent while a RecyclerView scrolls. onScrollChanged takes each
 * scroll delta and emits ChevronShown, Idle or Scrolled. updateChevronVisibility shows or hides
 * the chevron and reports Overscroll. Both share the flags below through emitChevron,
 * notifyScrolled and notifyIdle, and chevronState holds 0 (none), 1 (partial) or 2 (full).
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import brochure.model2.BrochureEvent

internal class BottomChevronLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChevronLayoutBase(context, attrs, defStyleAttr) {
    var onEvent: ((BrochureEvent) -> Unit)? = null

    private var visibleRect = Rect()
    private var chevronRect = Rect()
    private val topView = View(context)
    private val chevronView = View(context)
    /**
     * Read once from the still-empty chevronRect, so it is 0 and each Scrolled amount is minus
     * topView's height.
     */
    private val chevronOffset = chevronRect.height()
    private var chevronVisible = false
    private var chevronArmed = false
    private var fullyScrolled = false
    private var chevronDone = false
    private var eventPending = false
    private var chevronState = 0
    init {
        orientation = LinearLayout.VERTICAL
        chevronView.visibility = View.GONE
        addView(topView, getFirstParams())
        addView(chevronView, getSecondParams())
    }
    override fun hideChevron() {
        chevronView.visibility = View.GONE
    }
    protected fun notifyScrolled(scrollAmount: Int) {

        onEvent?.invoke(BrochureEvent.Scrolled(scrollAmount))
        fullyScrolled = false
        // Until emitChevron(1) clears chevronDone, emitChevron ignores requests for a full
        // chevron.
        chevronDone = true
        chevronState = 0
    }

    protected fun notifyIdle() {

        // Idle fires once per emitted chevron, because emitChevron sets eventPending and this
        // clears it.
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
        // With the top view fully visible and the chevron shown, less than half of the chevron on
        // screen counts as partial and anything more as full: a 100 px chevron with 40 px visible
        // gives 1, and with 50 px it gives 2.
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
            notifyIdle()

        } else if (dy < 0) {
            // Scrolling up while the top view is half hidden or more arms a partial chevron, or
            // flags a full one for the check below.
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
        // This parses as (state 2 and list at its end) or fullyScrolled. Because emitChevron(2)
        // sets fullyScrolled, a ChevronShown(2) from this call is followed at once by Scrolled and
        // a reset to 0.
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
        chevronView.visibility =
            if (isTopVisible && isAttachedToWindow && (visibleRect.height() == topView.height || isChevronFullyVisible)) View.VISIBLE else View.GONE

        if (chevronState == 2 && !chevronDone || fullyScrolled) {

            notifyScrolled(-topView.height - chevronOffset)
            chevronState = 0
            return
        }
        if (chevronView.visibility == View.VISIBLE) {
            val chevronVisibleHeight = chevronRect.height()
            if (isChevronVisible && chevronVisibleHeight >= 1) {
                // For a 100 px chevron, 20 px visible gives Overscroll(-20), 40 px gives
                // Overscroll(-40), exactly 50 px reports nothing, and 60 px asks for a full
                // chevron.
                when {
                    chevronVisibleHeight < chevronView.height / 4 -> {
                        onEvent?.invoke(BrochureEvent.Overscroll(-chevronRect.height()))
                    }
                    chevronVisibleHeight < chevronView.height / 2 -> {
                        onEvent?.invoke(BrochureEvent.Overscroll(-chevronVisibleHeight))
                    }
                    chevronVisibleHeight > chevronView.height / 2 -> {
                        emitChevron(2)
                    }
                }
            }
        }
    }


    protected fun emitChevron(chevrons: Int) {
        // Because && binds tighter than ||, this skips a repeat of the armed state, any request
        // while fullyScrolled, and a full chevron while chevronDone.
        if (chevronArmed && chevronState == chevrons || fullyScrolled || chevronDone && chevrons == 2) return
        when {
            chevrons == 2 -> {
                chevronArmed = false
                fullyScrolled = true
            }
            else -> {
                chevronDone = false
                chevronArmed = true
            }

        }
        eventPending = true
        chevronState = chevrons
        onEvent?.invoke(BrochureEvent.ChevronShown(chevrons))
    }
}
