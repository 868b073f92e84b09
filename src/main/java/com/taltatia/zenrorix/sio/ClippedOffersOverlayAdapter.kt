/*
 * Draws a circle overlay for each clipped offer on its brochure page, backing the overlay
 * framework's per page count and bind calls. The adapter keeps a flat list of clipped offers and a
 * page-to-offers map derived from it. Every change goes through refresh, so the map always matches
 * the list. Paths that a ClippingCircleView reports once drawn are cached, so a rebound circle is
 * restored still instead of being animated again.
 */
package com.taltatia.zenrorix.sio

import android.view.ViewGroup

import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.sio.widget.ClippingCircleView
import com.taltatia.zenrorix.sio.widget.OverlayAdapter
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder

class ClippedOffersOverlayAdapter(clippedOffers: List<OverlayOfferViewModel>) : OverlayAdapter() {

    private val clippedOffers = mutableListOf<OverlayOfferViewModel>()
    /**
     * Set by refresh from the init block before any override can run, so reads never hit an
     * uninitialised value.
     */
    private lateinit var clippedOffersPerPage: Map<Int, List<OverlayOfferViewModel>>
    // Circle paths already drawn, keyed by "offerId-page", so rebinding skips the drawing animation
    private val clippingPaths = mutableMapOf<String, FloatArray>()

    init {
        this.clippedOffers.addAll(clippedOffers)
        refresh()
    }

    /**
     * Groups offers by page and keeps list order within a page, e.g. offers a, b on page 1 and c
     * on page 3 give {1: [a, b], 3: [c]}.
     */
    private fun refresh() {
        clippedOffersPerPage = clippedOffers.groupBy({ it.page }, { it }).toMutableMap()
    }

    fun addOffer(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.add(offerViewModel)
        refresh()
    }

    override fun getOverlayCountForPage(page: Int): Int {
        // A page without clippings has no key in the map and reports 0.
        return clippedOffersPerPage[page]?.size ?: 0
    }

    fun newList(clippings: List<OverlayOfferViewModel>) {
        clippedOffers.clear()
        clippedOffers.addAll(clippings)
        refresh()
    }

    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        // The non-null assertion relies on the framework binding only positions below
        // getOverlayCountForPage for this page, which means the page has a key.
        val clipping = clippedOffersPerPage[page]!![position]
        val clippingCircleKey = "${clipping.id}-${page}"
        val existingPath = clippingPaths[clippingCircleKey]

        if (existingPath == null) {
            (viewHolder.view as ClippingCircleView).apply {
                isAnimationEnabled = true
                // A first bind clears any path left from a reused view and lets the circle animate
                // as it is drawn.
                resetPath()
            }
        } else {
            (viewHolder.view as ClippingCircleView).apply {
                setPath(existingPath)
                isAnimationEnabled = false
            }
        }

        // Set on every bind, so a recycled view reports its path under the key of the offer it now
        // shows.
        viewHolder.view.onCirclePathGeneratedListener = (object : ClippingCircleView.OnCirclePathGeneratedListener {
            override fun onCirclePathGenerated(coordinates: FloatArray) {
                // Stores a copy, so later changes the view makes to its own array cannot alter the
                // cached path.
                clippingPaths[clippingCircleKey] = coordinates.clone()
            }
        })

        viewHolder.positionInPage = OverlayViewHolder.Position(
                clipping.x,
                clipping.y,
                clipping.width,
                clipping.height
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        return OverlayViewHolder(ClippingCircleView(parent.context))
    }

    fun removeOffer(offerViewModel: OverlayOfferViewModel) {
        // Drops every entry with this id on any page, but clears the cached path only for the page
        // on the given view model.
        clippedOffers.removeAll { it.id == offerViewModel.id }
        clippingPaths.remove("${offerViewModel.id}-${offerViewModel.page}")
        refresh()
    }
}
