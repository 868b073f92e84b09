/*
 * Lays a touchable view over each offer on every brochure page and passes taps and long presses to
 * the given listeners, with the offer looked up by page and index. createHolder returns
 * OfferImpressionView holders, which bindHolder needs in order to set offer data and attach the
 * impression tracker. The theme's selectable item background is resolved once, at construction,
 * and reused for each new holder.
 */
package pelvebex

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.brochure.model.BrochurePageViewModel
import app.brochure.model.OverlayOfferViewModel
import com.taltatia.zenrorix.quamebex.widget.OfferImpressionView
import com.taltatia.zenrorix.quamebex.widget.PageOverlayManager
import com.taltatia.zenrorix.quamebex.widget.PageViewHolder
import com.taltatia.util.ButtonTestUtils
import app.impression.ImpressionTracker

internal class OfferAdapter(
    context: Context,
    private val brochurePages: List<BrochurePageViewModel>,
    private val clickListener: (OverlayOfferViewModel) -> Unit,
    private val longClickListener: (OverlayOfferViewModel, PageViewHolder) -> Unit,
    private val impressionTracker: ImpressionTracker
) : PageOverlayManager() {

    /**
     * Stays 0 when the theme attribute resolves to no resource id, and createHolder then leaves
     * the background unset.
     */
    private var selectableBackgroundRes: Int = 0

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        selectableBackgroundRes = typedValue.resourceId
    }

    override val isSingleTapEnabled: Boolean = true

    override val isLongPressEnabled: Boolean = true

    override fun countHoldersForPage(page: Int): Int = brochurePages[page].offers.size

    override fun bindHolder(viewHolder: PageViewHolder, page: Int, index: Int) {
        // Holders made by createHolder pass this check, and any other holder type throws
        // IllegalArgumentException. The check also smart-casts viewHolder so setOfferData and
        // trackWith can be called.
        require(viewHolder is OfferImpressionView)
        val offer = brochurePages[page].offers[index]

        viewHolder.setOfferData(offer)
        viewHolder.view.tag = "offer" + offer.offerContext.offerId.stringId
        viewHolder.positionInPage = PageViewHolder.Position(
            offer.x,
            offer.y,
            offer.width,
            offer.height
        )
        viewHolder.trackWith(impressionTracker)
    }

    override fun onHolderTap(viewHolder: PageViewHolder) {
        clickListener.invoke(brochurePages[viewHolder.page].offers[viewHolder.index])
    }

    override fun createHolder(parent: ViewGroup): PageViewHolder {
        val view = View(parent.context)
        if (selectableBackgroundRes != 0) {
            view.setBackgroundResource(selectableBackgroundRes)
        }

        return OfferImpressionView(view)
    }

    override fun onHolderLongPress(viewHolder: PageViewHolder) {
        longClickListener.invoke(brochurePages[viewHolder.page].offers[viewHolder.index], viewHolder)
        // Recorded after the long-click listener has run.
        ButtonTestUtils.recordClick("long_press_offer")
    }

}
