/*
 * Places a pulsing guide icon on each linkout of every brochure page and reports taps with that
 * linkout's view model. Holders find their linkout by page and index in brochurePages, both when
 * binding and when tapped.
 */
package pelvebex

import app.R
import android.view.View
import android.view.ViewGroup
import app.brochure.model.BrochurePageViewModel
import app.brochure.model.LinkoutViewModel
import com.taltatia.zenrorix.quamebex.widget.PageOverlayManager
import com.taltatia.zenrorix.quamebex.widget.PageViewHolder
import com.taltatia.zenrorix.quamebex.widget.PulseView

internal class LinkoutAdapter(
    private val brochurePages: List<BrochurePageViewModel>,
    private val clickListener: (LinkoutViewModel) -> Unit
) : PageOverlayManager() {

    /**
     * Read only in bindHolder, so a change shows up when holders are next bound.
     */
    var visible = true

    private val linkoutSize = 36f

    override val isSingleTapEnabled: Boolean = true

    override fun countHoldersForPage(page: Int): Int = brochurePages[page].linkouts.size

    override fun createHolder(parent: ViewGroup): PageViewHolder {
        val pulseView = PulseView(parent.context).apply { setViewImageResource(R.drawable.ic_guide_icon) }
        return PageViewHolder(pulseView)
    }

    override fun bindHolder(viewHolder: PageViewHolder, page: Int, index: Int) {
        val linkout = brochurePages[page].linkouts[index]
        if (visible) viewHolder.view.visibility = View.VISIBLE else viewHolder.view.visibility = View.GONE
        viewHolder.view.tag = "linkout${linkout.id}"
        // Each icon is a square with both sides equal to linkoutSize, placed at the linkout's x
        // and y.
        viewHolder.positionInPage = PageViewHolder.Position(linkout.x, linkout.y, linkoutSize, linkoutSize)
    }

    override fun onHolderTap(viewHolder: PageViewHolder) {
        clickListener(brochurePages[viewHolder.page].linkouts[viewHolder.index])
    }
}
