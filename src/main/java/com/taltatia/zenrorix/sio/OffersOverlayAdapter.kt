/*
 * Supplies tappable overlay views for the offers placed on brochure pages. Each page's count is
 * the size of its offer list. Binding copies the offer's rectangle into the holder and registers
 * the holder with the impression tracker. Click and long-click find the offer again from the
 * holder's page and position, then pass it to the callbacks. Every holder is a plain View wrapped
 * in an OfferOverlayViewHolder, so binding requires that type.
 */
package com.taltatia.zenrorix.sio

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.sio.widget.OfferOverlayViewHolder
import com.taltatia.zenrorix.sio.widget.OverlayAdapter
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder

class OffersOverlayAdapter(
    context: Context,
    private val brochurePages: List<BrochurePageViewModel>,
    private val clickListener: (OverlayOfferViewModel) -> Unit,
    private val longClickListener: (OverlayOfferViewModel, OverlayViewHolder) -> Unit,
    private val impressionTracker: ImpressionTracker
) : OverlayAdapter() {

    /**
     * Zero means the theme gave no resource, and onCreateViewHolder then leaves the view without a
     * background.
     */
    private var rippleBackgroundResourceId: Int = 0

    init {
        val typedValue = TypedValue()
        // Passing true follows theme references, so resourceId holds the final drawable id.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        rippleBackgroundResourceId = typedValue.resourceId
    }

    override fun getOverlayCountForPage(page: Int): Int {
        return brochurePages[page].offers.size
    }

    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        // Throws IllegalArgumentException for any holder that onCreateViewHolder did not create.
        require(viewHolder is OfferOverlayViewHolder)
        val brochurePageViewModel = brochurePages[page]

        val offer = brochurePageViewModel.offers[position]
        viewHolder.offer = offer
        viewHolder.positionInPage = OverlayViewHolder.Position(
            x = offer.x,
            y = offer.y,
            width = offer.width,
            height = offer.height
        )
        // This runs on every bind, so a reused holder is registered again with its new offer.
        viewHolder.registerWith(impressionTracker)
    }

    override fun onClick(viewHolder: OverlayViewHolder) {
        // The holder's page and position select the same offer that was bound to it.
        val brochurePageViewModel = brochurePages[viewHolder.page]
        val offer = brochurePageViewModel.offers[viewHolder.position]
        clickListener.invoke(offer)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        val view = View(parent.context)

        if (rippleBackgroundResourceId != 0) {
            view.setBackgroundResource(rippleBackgroundResourceId)
        }

        return OfferOverlayViewHolder(view)
    }

    override fun onLongClick(viewHolder: OverlayViewHolder) {
        val brochurePageViewModel = brochurePages[viewHolder.page]
        val offer = brochurePageViewModel.offers[viewHolder.position]
        // The holder goes along with the offer so the listener can reach the overlay's view.
        longClickListener.invoke(offer, viewHolder)
    }

    override fun isClickEnabled() = true
    override fun isLongClickEnabled() = true
}
