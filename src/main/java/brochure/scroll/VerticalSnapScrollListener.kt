/*
 * Applies SnapScrollListener's snapping vertically, using top and bottom edges and view heights.
 */
package brochure.scroll

import android.graphics.Rect
import android.view.View

class VerticalSnapScrollListener : SnapScrollListener() {

    override fun getStartEdge(rect: Rect) = rect.top

    override fun getEndEdge(rect: Rect) = rect.bottom

    /**
     * No minus 1 here, so snapping happens when the last visible page is itemCount - 1.
     */
    override fun getLastPageIndex() = brochureView.recyclerView.adapter?.itemCount

    override fun getViewSize(view: View?): Int? = view?.height

    override fun isAtEnd(firstVisiblePage: Int, lastVisiblePage: Int): Boolean {
        // True when at most two pages are visible and the last one's index equals the page count.
        if (firstVisiblePage >= lastVisiblePage - 1) {
            if (lastVisiblePage == brochureView.brochureData?.brochure?.pages?.size) return true
        }
        return false
    }
}
