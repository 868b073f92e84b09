/*
 * Runs the TargetPageScroller logic along the vertical axis, measuring page positions by their top
 * and bottom edges.
 */
package brochure.scroll

import android.graphics.Rect
import com.taltatia.zenrorix.quamebex.widget.BrochureView

class VerticalTargetPageScroller(
    brochureView: BrochureView,
    targetPage: Int,
    scrollFinishedListener: (Int) -> Unit,
    animated: Boolean
) : TargetPageScroller(brochureView, targetPage, scrollFinishedListener, animated) {

    override fun getStartEdge(rect: Rect) = rect.top

    override fun getEndEdge(rect: Rect) = rect.bottom
}
