/*
 * Snaps a BrochureView onto a page boundary when it comes to rest just before its last adapter
 * item, and locks zoom gestures once the end is reached. Scroll-state changes measure positions
 * against the view's own start edge and call scrollToOffset. Edge, size and last-index hooks are
 * open so a vertical subclass can reuse the same logic. brochureView is lateinit and must be set
 * before the first callback.
 */
package brochure.scroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lastpage.hasNoLastPageDisplay
import com.taltatia.zenrorix.quamebex.widget.BrochureView

open class SnapScrollListener : RecyclerView.OnScrollListener() {
    lateinit var brochureView: BrochureView

    protected open fun getEndEdge(rect: Rect): Int = rect.right

    /**
     * Null without an adapter; for example, 10 items give 9.
     */
    protected open fun getLastPageIndex(): Int? = brochureView.recyclerView.adapter?.itemCount?.minus(1)

    protected open fun getViewSize(view: View?): Int? = view?.width

    protected open fun getStartEdge(rect: Rect): Int {
        return rect.left
    }

    /**
     * True only when a single page is visible and its index equals the brochure's page count, e.g.
     * first = last = 8 for 8 pages.
     */
    open fun isAtEnd(firstVisiblePage: Int, lastVisiblePage: Int): Boolean {
        if (firstVisiblePage == lastVisiblePage) {
            if (firstVisiblePage == brochureView.brochureData?.brochure?.pages?.size) return true
        }
        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (brochureView.initialized) {
            if (brochureView.brochureData?.infiniteScrollAbTestOption?.hasNoLastPageDisplay() == true) return
            val firstVisiblePage = brochureView.firstVisiblePage
            val lastVisiblePage = brochureView.lastVisiblePage

            val lastPageIndex = getLastPageIndex()

            val brochureViewRect = Rect()
            brochureView.getGlobalVisibleRect(brochureViewRect)
            val offset = getStartEdge(brochureViewRect)

            // Snaps only on idle and when the last item sits just past the visible range, e.g.
            // lastPageIndex 9 requires lastVisiblePage 8.
            if (lastPageIndex != null && lastPageIndex == lastVisiblePage + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val llm = brochureView.recyclerView.layoutManager
                // If page 0 starts at the view's start edge and shows its full size, the view is
                // already aligned and no snap is made.
                if (firstVisiblePage == 0) {
                    val rectCurrent = Rect()
                    llm?.findViewByPosition(0)?.let {
                        it.getGlobalVisibleRect(rectCurrent)
                        val isOffsetCorrect = (getStartEdge(rectCurrent) - offset) == 0
                        val size = getEndEdge(rectCurrent) - offset
                        val isSizeCorrect = getViewSize(it)?.let { s -> size == s } ?: false
                        if (isOffsetCorrect && isSizeCorrect) {
                            return
                        }
                    }

                }
                llm?.findViewByPosition(lastPageIndex - 1)?.let {
                    it.getGlobalVisibleRect(brochureViewRect)
                    val scrollExtent = brochureView.scrollExtent
                    val targetScrollOffset = (getStartEdge(brochureViewRect) - offset)
                    // With extent 1000, a page starting 300 px in gives 0.3, below 0.4, so scroll
                    // by 300; at 600 (0.6) scroll by 600 - 1000 = -400; 0 and 1 mean aligned.
                    val percentToTarget = targetScrollOffset.toFloat() / scrollExtent
                    if (percentToTarget < .4f && percentToTarget > 0f) {
                        if (targetScrollOffset != 0) brochureView.scrollToOffset(targetScrollOffset, true)
                    } else if (percentToTarget != 1f && percentToTarget != 0f)  {
                        brochureView.scrollToOffset(targetScrollOffset - scrollExtent, true)
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Runs on every scroll event: at the end, gestures are disabled and zoom is reset to 1;
        // elsewhere gestures are enabled again.
        if (isAtEnd(brochureView.firstVisiblePage, brochureView.lastVisiblePage)){
            brochureView.controller.settings.disableGestures()
            brochureView.zoomTo(1f, pivotY = 1f)
        }
        else brochureView.controller.settings.enableGestures()
    }
}
