package com.taltatia.zenrorix.sio.widget.scrolling

import android.graphics.Rect
import android.os.Handler

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.sio.model.Quality
import com.taltatia.zenrorix.sio.widget.BrochureView

/**
 * Waits for all visible pages to load and scrolls to the specified brochure page.
 *
 * @param targetPage The target page number.
 * @property brochureView The Brochure View, whose recycler view should be scrolled.
 * @property scrollFinishedListener A function that will be called when the user has scrolled to the page successfully,
 *                                  and the recyclerview is not scrolling anymore.
 */
internal class BrochurePageScroller(private val brochureView: BrochureView,
                                    private val targetPage: Int,
                                    private val scrollFinishedListener: (Int) -> Unit,
                                    private val animated: Boolean = false)
    : RecyclerView.OnScrollListener(), BrochureView.OnBrochurePagesLoadListener {

    private val lastPage: Int
    private val quameBexWidth: Int

    private var offsetX: Int = 0
    private var returnWhenReady = false
    private var currentScrollState: Int = 0

    private var lastScrollOffsetKey: String? = null
    private var lastScrollOffsetCommandTime: Long = 0
    private var finishCallbackScheduled = false

    private var finishOffsetX: Int = 0

    private val dispatchFinishHandler: Handler
    private val dispatchFinishRunnable: Runnable

    init {
        val brochure = brochureView.brochure
        // lastPage is a page count, falling back to 1 when there is no brochure or it has no
        // pages.
        lastPage = brochure?.pages?.size ?: 1

        // Read once here, so later changes to the scroll extent are not seen.
        quameBexWidth = brochureView.horizontalScrollExtent

        // Handler() binds to the current thread's looper, so the scroller must be created on a
        // thread with a looper, normally the main thread.
        this.dispatchFinishHandler = Handler()
        this.dispatchFinishRunnable = object : Runnable {
            override fun run() {
                Hipster.d("Finishing with offset " + offsetX)

                brochureView.recyclerView.removeOnScrollListener(this@BrochurePageScroller)
                brochureView.removeOnBrochurePagesLoadListener(this@BrochurePageScroller)
                // Listeners are removed first, so scroll events caused by the callback don't start
                // another pass.
                scrollFinishedListener.invoke(finishOffsetX)
            }
        }

        Hipster.d("BV width = " + quameBexWidth)

        // Listen to page view changes
        brochureView.recyclerView.addOnScrollListener(this)

        // And recompute when the pages are loaded
        brochureView.addOnBrochurePagesLoadListener(this)

        // Always start by scrolling
        scrollToPosition(targetPage)
    }

    /**
     * Runs on page loads and idle scroll events. Each pass finishes, waits, or issues one scroll
     * and returns; the scroll's own events start the next pass.
     */
    private fun computeScrollPositionAndIfInitialized() {
        // Cancel a scheduled finish
        removeDelayFinishCallback()

        // Ignore computation if we are scrolling. It will be recomputed once it's done
        if (currentScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            Hipster.d("Waiting for scroll to settle")
            return
        }

        val firstVisiblePage = brochureView.firstVisiblePage
        val lastVisiblePage = brochureView.lastVisiblePage

        Hipster.d("Visible: " + firstVisiblePage + " - " + lastVisiblePage)

        if (firstVisiblePage < 0) {
            // Just started. Wait for the next step
            return
        }

        if (returnWhenReady) {
            // We have scrolled it last time

            if (!brochureView.areAllVisiblePagesLoaded()) {
                // Something still not loaded. Retry later
                Hipster.d("Wait for the pages to load to compute scroll position")
                returnWhenReady = false
                return
            }

            if (lastVisiblePage < lastPage) {
                Hipster.d("Everything seems ok")
                prepareFinish(offsetX)
                return
            }
        }

        if (targetPage in firstVisiblePage..lastVisiblePage) {
            // The page is already visible. Set the correct offset. Maybe the header is blocking it

            val firstVisiblePageRect = Rect()
            val targetPageViewRect = Rect()

            val layoutManager = brochureView.recyclerView.layoutManager

            layoutManager?.findViewByPosition(firstVisiblePage)?.getGlobalVisibleRect(firstVisiblePageRect)
            layoutManager?.findViewByPosition(targetPage)?.getGlobalVisibleRect(targetPageViewRect)

            Hipster.d("First visible page: " + firstVisiblePage + " && offset = " + firstVisiblePageRect.left +
                    ". Last visible page: " + lastVisiblePage)

            // Global visible rect, e.g. left = -120 gives scrollBy(-120).
            if (targetPageViewRect.left < 0) {
                // Don't chain scroll. Wait for the scroll to end first
                Hipster.d("The page is currently at %d", targetPageViewRect.left)

                scrollBy(targetPageViewRect.left, firstVisiblePage, lastVisiblePage)
                return
            }

            // The reported offset is the target's left edge in global coordinates, so a header
            // covering it still shows up here.
            offsetX = targetPageViewRect.left

            // Near the end the target cannot reach the left edge, so the last page is lined up
            // with the right edge of the viewer instead.
            if (lastVisiblePage == lastPage - 1) {
                // We are are at the end or almost at the end of the list. Be very careful

                val lastPageRect = Rect()

                layoutManager?.findViewByPosition(lastVisiblePage)?.getGlobalVisibleRect(lastPageRect)

                Hipster.d("Last visible page rect: " + lastPageRect)

                // right == width means the last page touches the viewer's right edge and no
                // further scroll is possible.
                if (lastPageRect.right == quameBexWidth) {
                    Hipster.d("We are at the end of the BV")

                    prepareFinish(offsetX)
                    return
                } else {
                    Hipster.d("We are almost at the end of the BV")

                    // e.g. width 1080 and last page right 1000 gives scrollBy(80).
                    scrollBy(quameBexWidth - lastPageRect.right, firstVisiblePage, lastVisiblePage)
                    return
                }
            } else if (firstVisiblePage != targetPage && lastVisiblePage < lastPage) {
                // A normal visible page on the left. Do the horizontal scroll now

                scrollBy(targetPageViewRect.left, firstVisiblePage, lastVisiblePage)
                return
            } else {
                if (lastVisiblePage < lastPage || firstVisiblePage == 0) {
                    // Before the end, or near the start of the brochure. Be careful

                    if (!brochureView.areAllVisiblePagesLoaded()) {
                        // Something still not loaded. Retry later
                        Hipster.d("Wait for the pages to load to compute scroll position #2")

                        return
                    } else if (lastVisiblePage < lastPage) {
                        Hipster.d("We are in the correct position")

                        prepareFinish(offsetX)
                        return
                    }
                }

                // We cannot put this page to the very start of the screen.
                val lastPageRect = Rect()

                // If no view is found at lastPage, lastPageRect stays all zeros, so left is 0.
                layoutManager?.findViewByPosition(lastPage)?.getGlobalVisibleRect(lastPageRect)

                if (firstVisiblePage == 0 && firstVisiblePageRect.left == 0) {
                    // Even the first page is near the start now. So we are at the end

                    // Now find the amount that is missing on the right side and set it as the additional margin
                    val margin = (quameBexWidth - lastPageRect.left) / 2

                    // margin is half the space right of the last page's left edge, e.g. (1080 -
                    // 480) / 2 = 300. It is set only once; a non-zero margin means that step
                    // already ran.
                    if (brochureView.margin == 0) {
                        // Post it, as the page has been loaded, but not in the display (apparently) yet.
                        returnWhenReady = true

                        // The posted block checks margin again, so two queued posts set it only
                        // once; scrollToPosition(0) then starts a new pass.
                        Handler().post(object : Runnable {
                            override fun run() {
                                if (brochureView.margin == 0) {
                                    Hipster.d("Loaded but the last page is also visible. Setting margin " + margin)

                                    brochureView.margin = margin
                                    offsetX = targetPageViewRect.left + brochureView.margin

                                    scrollToPosition(0)
                                }
                            }
                        })
                    } else {
                        Hipster.d("Loaded finally with offset " + offsetX + " and margin " + brochureView.margin)
                        prepareFinish(offsetX + brochureView.margin)
                    }

                    return
                } else {
                    // Just add the difference to the offset.
                    offsetX += quameBexWidth - lastPageRect.left

                    Hipster.d("We are " + offsetX + " to the left. Scrolling to " +
                            (lastPageRect.left - quameBexWidth))

                    // offsetX was moved the opposite way, e.g. width 1080 and left 1500 give
                    // offsetX += -420 and scrollBy(420).
                    scrollBy(lastPageRect.left - quameBexWidth, firstVisiblePage, lastVisiblePage)
                    // The next idle pass takes the early finish path once all visible pages are
                    // loaded.
                    returnWhenReady = true
                    return
                }
            }
        } else {
            Hipster.d("Currently at page %d", firstVisiblePage)
            // Target not visible, so move to it again; the resulting scroll events run this method
            // again.
            scrollToPosition(targetPage)
        }
    }

    /**
     * Finishes after FINISH_DELAY (100 ms); any later pass cancels it first through
     * removeDelayFinishCallback.
     */
    private fun prepareFinish(offsetX: Int) {
        this.finishOffsetX = offsetX

        this.finishCallbackScheduled = true

        // Finish with delay, as for very short pages it looks not very cool
        this.dispatchFinishHandler.postDelayed(this.dispatchFinishRunnable, FINISH_DELAY)
    }

    private fun removeDelayFinishCallback() {
        // The flag is never cleared, so after the first prepareFinish every pass cancels any
        // pending finish.
        if (this.finishCallbackScheduled) {
            this.dispatchFinishHandler.removeCallbacks(this.dispatchFinishRunnable)
        }
    }

    private fun scrollBy(offset: Int, currentFirstVisiblePage: Int, currentLastVisiblePage: Int) {
        val key = currentFirstVisiblePage.toString() + "-" + currentLastVisiblePage + "-" + offset

        // The same pages and offset within 100 ms count as a repeat and are dropped, so bursts of
        // callbacks don't stack identical scrolls.
        if (key == lastScrollOffsetKey && System.currentTimeMillis() - lastScrollOffsetCommandTime < SCROLL_OFFSET_COMMAND_TIMEOUT) {
            Hipster.d("Waiting to move by " + offset)
            return
        }

        Hipster.d("Moving by " + offset)

        lastScrollOffsetKey = key
        lastScrollOffsetCommandTime = System.currentTimeMillis()

        // The scroll runs on the next tick, so its events arrive after this pass has returned.
        brochureView.scrollByOnNextTick(offset, animated)
    }

    private fun scrollToPosition(targetPage: Int) {
        if (animated) {
            brochureView.recyclerView.smoothScrollToPosition(targetPage)
        } else {
            brochureView.recyclerView.scrollToPosition(targetPage)
        }
    }

    override fun onPageLoaded(page: Int, quality: Quality) {
        // Page has been loaded. Continue if conditions are met
        computeScrollPositionAndIfInitialized()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Stored before computing, because the computation returns early unless the state is idle.
        currentScrollState = newState

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            computeScrollPositionAndIfInitialized()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // onScrolled during a drag or settle is ignored; only offset changes while idle, such as a
        // non-animated jump, start a pass.
        if (currentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            computeScrollPositionAndIfInitialized()
        }
    }

    companion object {
        private const val SCROLL_OFFSET_COMMAND_TIMEOUT: Long = 100L
        private const val FINISH_DELAY: Long = 100L
    }
}
