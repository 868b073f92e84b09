/*
 * Scrolls a BrochureView until a target page is in place, then reports a settled offset through
 * scrollFinishedListener. Construction alone starts the work: init registers the object as scroll
 * and page-quality listener and requests the target page. Each idle scroll event and each
 * page-quality change runs checkScrollPosition. That check cancels any pending finish, measures
 * the target's start edge and then corrects with moveBy, re-requests the page, waits for loading,
 * or schedules a finish 100 ms later. Finishing detaches both listeners and passes pendingOffset
 * to the callback. getStartEdge and getEndEdge are open so a vertical subclass can measure along
 * the other axis.
 */
package brochure.scroll

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.ViewMode
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import com.taltatia.zenrorix.quamebex.widget.BrochureView.PageQualityListener
import app.logging.Logger

open class TargetPageScroller(
    private val brochureView: BrochureView,
    private val targetPage: Int,
    private val scrollFinishedListener: (Int) -> Unit,
    private val animated: Boolean
) : RecyclerView.OnScrollListener(), PageQualityListener {
    /**
     * Falls back to 1 when no page data is present.
     */
    private val pageCount = brochureView.brochureData?.brochure?.pages?.size ?: 1
    /**
     * Read once at construction; later size changes are not seen.
     */
    private val scrollExtent = brochureView.scrollExtent
    private var scrollPending = false
    /**
     * Set after an end-correction move or a posted margin change; the next checks then accept the
     * position as soon as the visible pages are loaded.
     */
    private var awaitingLoad: Boolean = false
    private var pendingOffset = 0
    private var currentOffset: Int = 0
    /**
     * lastMoveKey and lastMoveTime let moveBy drop an identical move repeated within 100 ms.
     */
    private var lastMoveKey: String? = null
    private var lastMoveTime = 0L
    private var scrollState: Int = 0
    /**
     * The finish runs through this main-looper handler with a delay, so later scroll or quality
     * events can cancel it first.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val settleRunnable = Runnable {
        notifyScrollFinished(this@TargetPageScroller)
    }

    companion object {
        private fun applyMarginAndScroll(
            scroller: TargetPageScroller,
            offsetMargin: Int,
            targetPageRect: Rect
        ) {
            // Acts only while the margin is still 0. It sets currentOffset to the target's start
            // edge plus the new margin, then scrolls to page 0.
            if (scroller.brochureView.margin == 0) {
                Logger.log("Loaded but the last page is also visible. Setting margin $offsetMargin")
                scroller.brochureView.margin = offsetMargin
                scroller.currentOffset =
                    scroller.getStartEdge(targetPageRect) + scroller.brochureView.margin
                scroller.scrollToPage(0)
            }
        }

        private fun notifyScrollFinished(scroller: TargetPageScroller) {
            Logger.log("Finishing with offset ${scroller.currentOffset}")
            // Both listeners are removed before the callback, so later events no longer run
            // checkScrollPosition on this instance.
            scroller.brochureView.recyclerView.removeOnScrollListener(scroller)
            scroller.brochureView.removePageQualityListener(scroller)
            scroller.scrollFinishedListener.invoke(scroller.pendingOffset)
        }
    }

    /**
     * Property initializers above run first, so pageCount and scrollExtent are set before the
     * first scroll request.
     */
    init {
        Logger.log("BV size = $scrollExtent")
        brochureView.recyclerView.addOnScrollListener(this)
        brochureView.addPageQualityListener(this)
        scrollToPage(targetPage)
    }

    private fun checkScrollPosition() {
        cancelScheduledFinish()
        // After a correction, no measuring happens until scrolling stops.
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE && awaitingLoad) {
            Logger.log("Waiting for scroll to settle")
            return
        }

        val firstVisiblePage = brochureView.firstVisiblePage
        val lastVisiblePage = brochureView.lastVisiblePage

        Logger.log("Visible: $firstVisiblePage - $lastVisiblePage")
        if (firstVisiblePage < 0) return  //wait until the firstVisiblePage is visible
        // If pages are not loaded yet, the flag is cleared and the next quality event rechecks. If
        // they are loaded and the extra item at index pageCount is not visible, finish with
        // currentOffset.
        if (awaitingLoad) {
            if (!brochureView.areVisiblePagesLoaded()) {
                Logger.log("Wait for the pages to load to compute scroll position")
                awaitingLoad = false
                return
            }
            if (lastVisiblePage < pageCount) {
                Logger.log("Everything seems ok")
                scheduleFinish(currentOffset)
                return
            }
        }
        // If the target is not visible at all, it is requested again in the else branch.
        if (targetPage in firstVisiblePage..lastVisiblePage) {
            val visibleRect = Rect()
            val targetPageRect = Rect()
            val llm = brochureView.recyclerView.layoutManager
            //find the rect of the first visible page
            llm?.findViewByPosition(firstVisiblePage)?.getGlobalVisibleRect(visibleRect)
            //find the rect of the target page.
            llm?.findViewByPosition(targetPage)?.getGlobalVisibleRect(targetPageRect)
            Logger.log("First visible page: $firstVisiblePage && offset = ${getStartEdge(visibleRect)}. Last visible page: $lastVisiblePage")
            // A target starting at -120 needs a move of -120, so its start edge lands on 0.
            if (getStartEdge(targetPageRect) < 0) { //we need to scroll the overlap
                Logger.log("The page is currently at ${targetPageRect.left}")
                moveBy(getStartEdge(targetPageRect), firstVisiblePage, lastVisiblePage)
                return
            }
            // The target's start edge becomes the offset to report, e.g. 0 when it is aligned.
            currentOffset = getStartEdge(targetPageRect)

            if (lastVisiblePage == pageCount - 1) { //end of BV
                val lastPageRect = Rect()
                llm?.findViewByPosition(lastVisiblePage)?.getGlobalVisibleRect(lastPageRect)

                Logger.log("Last visible page rect: " + lastPageRect)

                // An end edge equal to scrollExtent means the last page ends exactly at the view's
                // end.
                if (getEndEdge(lastPageRect) == scrollExtent) { //we got lucky
                    Logger.log("We are at the end of the BV")
                    scheduleFinish(currentOffset)
                    return
                } else if (awaitingLoad) {
                    Logger.log("We are almost at the end of the BV")
                    // With extent 1000 and a last-page end edge of 900, this moves by 100.
                    moveBy(scrollExtent - getEndEdge(lastPageRect), firstVisiblePage, lastVisiblePage)
                    return
                }
            }
            // The target is visible but not first, so move by its start minus the view's start,
            // e.g. 450 - 0 = 450.
            if (firstVisiblePage != targetPage && lastVisiblePage < pageCount) {
                val brochureViewRect = Rect()
                brochureView.getGlobalVisibleRect(brochureViewRect)
                val pageOffset = getStartEdge(targetPageRect)
                val brochureViewOffset = getStartEdge(brochureViewRect)
                Logger.log("We arrived at page $firstVisiblePage (targetPage=$targetPage) pageOffset=$pageOffset brochureViewOffset=$brochureViewOffset")

                //move BV that we have to see the correct page.
                moveBy(
                    pageOffset - brochureViewOffset,
                    firstVisiblePage,
                    lastVisiblePage
                )
                return
            }
            if (lastVisiblePage < pageCount || firstVisiblePage == 0) {
                if (!brochureView.areVisiblePagesLoaded()) {
                    Logger.log("Wait for the pages to load to compute scroll position #2")
                    return
                }
                if (lastVisiblePage < pageCount) {
                    Logger.log("We are in the correct position")
                    scheduleFinish(currentOffset)
                    return
                }
            }
            // Only the extra item at index pageCount is visible.
            if (firstVisiblePage == pageCount) {
                scheduleFinish(currentOffset)
                return
            }
            // Measures the item just past the last brochure page.
            val visibleLastRect = Rect()
            llm?.findViewByPosition(pageCount)?.getGlobalVisibleRect(visibleLastRect)
            // At the very start, the margin is half the gap after that item, e.g. (1000 - 600) / 2
            // = 200. It is applied in a posted task while awaitingLoad is set.
            if (firstVisiblePage == 0 && getStartEdge(visibleRect) == 0) {
                val offsetMargin = (scrollExtent - getStartEdge(visibleLastRect)) / 2
                if (brochureView.margin == 0) {
                    awaitingLoad = true
                    Handler(Looper.getMainLooper()).post {
                        // apply the margin on a later pass of the main looper
                        applyMarginAndScroll(this, offsetMargin, targetPageRect)
                    }
                } else {
                    Logger.log("Loaded finally with offset $currentOffset and margin ${brochureView.margin}")
                    scheduleFinish(currentOffset + brochureView.margin)
                }
                return
            }
            // With extent 1000 and that item starting at 700, currentOffset grows by 300 and the
            // view moves by -300.
            currentOffset += scrollExtent - getStartEdge(visibleLastRect)
            Logger.log("We are $currentOffset to the start. Scrolling to ${getStartEdge(visibleLastRect) - scrollExtent}")
            awaitingLoad = true
            moveBy(getStartEdge(visibleLastRect) - scrollExtent, firstVisiblePage, lastVisiblePage)
            return
        } else {
            Logger.log("Currently at page $firstVisiblePage")
            scrollToPage(targetPage)
        }
    }

    private fun scheduleFinish(offsetX: Int) {
        // A later call overwrites the offset; checkScrollPosition cancels the previous post first.
        pendingOffset = offsetX
        scrollPending = true
        handler.postDelayed(settleRunnable, 100)
    }

    private fun cancelScheduledFinish() {
        if (scrollPending) {
            handler.removeCallbacks(settleRunnable)
        }
    }

    private fun moveBy(delta: Int, currentFirstVisiblePage: Int, currentLastVisiblePage: Int) {
        // The key combines the visible range and the delta, e.g. "2-3-120"; the same key within
        // 100 ms is skipped.
        val key = "$currentFirstVisiblePage-$currentLastVisiblePage-$delta"
        if (key == lastMoveKey && System.currentTimeMillis() - lastMoveTime < 100) {
            Logger.log("Waiting to move by $delta")
            return
        }
        Logger.log("Moving by $delta")
        lastMoveKey = key
        lastMoveTime = System.currentTimeMillis()
        brochureView.scrollToOffset(delta, animated)
    }

    private fun scrollToPage(page: Int) {
        if (animated) {
            brochureView.recyclerView.smoothScrollToPosition(page)
        } else {
            brochureView.recyclerView.scrollToPosition(page)
        }
    }

    /**
     * Any quality change, such as a page finishing loading, triggers a recheck.
     */
    override fun onPageQualityChanged(page: Int, quality: ViewMode) {
        checkScrollPosition()
    }

    protected open fun getStartEdge(rect: Rect): Int = rect.left

    protected open fun getEndEdge(rect: Rect): Int = rect.right

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The state is stored before the check, so the guard in checkScrollPosition sees the new
        // value.
        scrollState = newState
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkScrollPosition()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only events reported while idle trigger a check here, such as the jump from
        // scrollToPosition.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            checkScrollPosition()
        }
    }
}
