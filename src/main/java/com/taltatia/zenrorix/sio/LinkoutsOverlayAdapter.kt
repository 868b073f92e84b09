/*
 * Places a tappable linkout icon at each linkout's position on a brochure page and passes a tapped
 * linkout to the callback given at construction. Counts, binds and clicks all use the page number
 * as an index into brochurePages.
 */
package com.taltatia.zenrorix.sio

import android.view.View
import android.view.ViewGroup

import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.model.LinkoutViewModel
import com.taltatia.zenrorix.sio.widget.OverlayAdapter
import com.taltatia.zenrorix.sio.widget.OverlayRippleView
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder

import fr.taltatia.android.R

class LinkoutsOverlayAdapter(private val brochurePages: List<BrochurePageViewModel>, private val clickListener: (linkout: LinkoutViewModel) -> Unit) : OverlayAdapter() {

    /**
     * Every linkout icon gets this same width and height, whatever its source data.
     */
    private val widthAndHeightDp: Float = 32f

    /**
     * Is read only in onBindViewHolder, so changing it affects views only when they are next
     * bound.
     */
    var visible = true

    override fun getOverlayCountForPage(page: Int): Int {
        // A page number past the end of brochurePages throws, so page numbers must match list
        // indices.
        return brochurePages[page].linkouts.size
    }

    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        val linkout = brochurePages[page].linkouts[position]

        viewHolder.view.visibility = if (visible) View.VISIBLE else View.GONE

        // Each view is tagged with its linkout id, so it can be found by that tag within its view
        // hierarchy.
        viewHolder.view.tag = "linkout${linkout.id}"

        viewHolder.positionInPage = OverlayViewHolder.Position(
                linkout.x,
                linkout.y,
                widthAndHeightDp,
                widthAndHeightDp
        )
    }

    override fun onClick(viewHolder: OverlayViewHolder) {
        // Looks the linkout up again from the holder's stored page and position, so the callback
        // gets the entry behind the view at the time of the tap.
        clickListener(brochurePages[viewHolder.page].linkouts[viewHolder.position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        val overlayRippleView = OverlayRippleView(parent.context).apply {
            setViewImageResource(R.drawable.ic_linkout)
        }
        return OverlayViewHolder(overlayRippleView)
    }

    /**
     * Overrides this to true so the overlay framework routes taps to onClick.
     */
    override fun isClickEnabled() = true
}
