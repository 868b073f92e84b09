/*
 * Snaps the brochure list once scrolling stops beside the trailing item after the last brochure
 * page, and turns panning off while that trailing item alone is on screen. onScrolled toggles pan
 * and zoom on every scroll step, while onScrollStateChanged acts only when the list goes idle and
 * moves it with smoothScrollBy.
 */
package com.taltatia.zenrorix.sio.widget.scrolling

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.sio.widget.BrochureView

/**
 * Set pan setting of [brochureView] to
 * `false` if the current page is the one after the last brochure page. Otherwise `true`
 *
 *
 * Implement [RecyclerView.OnScrollListener] and bind it to [brochureView]
 */
class SnapToLastPageScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Must be assigned before the listener gets any callback, because onScrolled reads it without
     * checking initialized.
     */
    internal lateinit var brochureView: BrochureView

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!brochureView.initialized) {
            return
        }
        val firstVisiblePage = brochureView.firstVisiblePage
        val lastVisiblePage = brochureView.lastVisiblePage
        // This is the adapter count minus one, or null without an adapter. With the check below,
        // the method continues only when the last visible page is at index count - 2, e.g. 12
        // items and last visible page 10.
        val itemCount = brochureView.recyclerView.adapter?.itemCount?.minus(1)
        if (itemCount == null ||
                itemCount != lastVisiblePage + 1 ||
                newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val rect = Rect()
        val layoutManager = brochureView.recyclerView.layoutManager
        // Snapping is skipped when page 0 is first and its visible rect runs from left 0 across
        // its whole width.
        val firstPageFullyVisible = when (firstVisiblePage) {
            0 -> {
                // check whether the first page fills the visible area completely
                val firstPage = layoutManager?.findViewByPosition(0)
                firstPage?.getGlobalVisibleRect(rect)
                rect.left == 0 && rect.right == firstPage?.width
            }
            else -> false
        }

        if (firstPageFullyVisible) {
            return
        }

        val lastPageVisibleRect =
            layoutManager?.findViewByPosition(itemCount - 1) ?: return
        lastPageVisibleRect.getGlobalVisibleRect(rect)

        val width = brochureView.horizontalScrollExtent
        // Example: with width 1000, a page left of 300 gives 0.3 and a forward scroll of 300,
        // which brings that left edge to 0. A left of 600 gives 0.6 and a scroll of -400. A ratio
        // of exactly 0 or 1 leaves the list alone.
        val deltaRatio = rect.left.toFloat() / width

        val minimumScrollAmount = 0.4f
        // decide how much to scroll
        val fullScroll = deltaRatio < minimumScrollAmount && deltaRatio > 0
        val noScroll = deltaRatio == 1f || deltaRatio == 0f

        when {
            // scroll forward
            fullScroll -> {
                if (rect.left != 0) {
                    brochureView.recyclerView.smoothScrollBy(rect.left, 0)
                }
            }
            noScroll -> {
            }
            else -> {
                // scroll back
                val scrollValueX = rect.left - width
                brochureView.recyclerView.smoothScrollBy(scrollValueX, 0)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisiblePage = brochureView.firstVisiblePage
        // A page index equal to pages.size lies past the last brochure page. When it alone is
        // visible, pan is disabled and zoom is reset to 1, and every other case re-enables pan.
        if (firstVisiblePage == brochureView.lastVisiblePage &&
                brochureView.brochure != null &&
                firstVisiblePage == brochureView.brochure?.pages?.size) {
            brochureView.controller.settings.setPanEnabled(false)
            brochureView.zoomTo(1f)
            return
        }
        brochureView.controller.settings.setPanEnabled(true)
    }
}
