package com.taltatia.zenrorix.sio.widget.scrolling

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.sio.widget.BrochureView

import java.util.LinkedHashSet

/**
 * [RecyclerView.OnScrollListener] that dispatches brochure page changes on scrolling.
 *
 * @property brochureView The Brochure view, whose recycler view should be listened for scroll events
 */
internal class DispatchBrochurePageChangeScrollListener(private val brochureView: BrochureView) : RecyclerView.OnScrollListener() {
    /**
     * Kept only for logging; listeners are notified even when the visible range has not changed.
     */
    private var lastFirstVisiblePage: Int = -1
    private var lastLastVisiblePage: Int = -1

    private var lastScrollState: Int = 0

    /**
     * Each listener is registered once and notified in insertion order.
     */
    private val brochurePageChangeListeners = LinkedHashSet<BrochureView.OnBrochurePageChangeListener>()

    /**
     * Specifies if the dispatch of the changes is enabled at all
     */
    var enabled: Boolean = false

    fun add(listener: BrochureView.OnBrochurePageChangeListener) {
        brochurePageChangeListeners.add(listener)
    }

    fun remove(listener: BrochureView.OnBrochurePageChangeListener) {
        brochurePageChangeListeners.remove(listener)
    }

    /**
     * Dispatches the currently visible pages to all the listeners
     */
    fun dispatchBrochurePageChange() {
        val firstVisiblePage = brochureView.firstVisiblePage
        val lastVisiblePage = brochureView.lastVisiblePage

        Hipster.d("Brochure page turn from " + lastFirstVisiblePage + "-" + lastLastVisiblePage + " to " +
                firstVisiblePage + "-" + lastVisiblePage)

        lastFirstVisiblePage = firstVisiblePage
        lastLastVisiblePage = lastVisiblePage

        // The set is iterated directly, so adding or removing a listener inside onPageChanged
        // throws ConcurrentModificationException.
        for (onBrochurePageChangeListener in brochurePageChangeListeners) {
            onBrochurePageChangeListener.onPageChanged(firstVisiblePage, lastVisiblePage)
        }
    }

    /**
     * Scroll events dispatch only while enabled, which is false at first;
     * dispatchBrochurePageChange can still be called directly.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && enabled) {
            dispatchBrochurePageChange()
        }

        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE && enabled) {
            dispatchBrochurePageChange()
        }
    }
}
