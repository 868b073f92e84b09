/*
 * Supplies ClippingCircleView overlays for clipped offers, grouped by page, and remembers each
 * circle's generated points so a rebound view shows the same shape without animating again. On an
 * offer's first bind, the view generates and animates a new circle, and its listener stores a copy
 * of the points under an id-page key. Later binds pass those points to setPath with animation
 * turned off. Every change to the offer list must be followed by refresh, because the per-page map
 * is a snapshot built by groupBy.
 */
package com.taltatia.zenrorix.sio.widget

import android.view.ViewGroup
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel

class ClippingsOverlayAdapter(
    clippedOffers: List<OverlayOfferViewModel>,
    private val longClickListener: (OverlayOfferViewModel, OverlayViewHolder) -> Unit
) :
    OverlayAdapter() {

    private val clippedOffers = mutableListOf<OverlayOfferViewModel>()
    private val clippingPaths = mutableMapOf<String, FloatArray>()
    private var clippedOffersPerPage = mapOf<Int, List<OverlayOfferViewModel>>()

    init {
        this.clippedOffers.addAll(clippedOffers)
        refresh()
    }

    private fun refresh() {
        clippedOffersPerPage = clippedOffers.groupBy { it.page }
    }

    fun addCircle(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.add(offerViewModel)
        refresh()
    }

    /**
     * Removes every offer along with its cached points, then rebuilds the grouping, which becomes
     * empty.
     */
    fun clear() {
        val iter = clippedOffers.iterator()
        var item: OverlayOfferViewModel
        while (iter.hasNext()) {
            item = iter.next()
            iter.remove()
            clippingPaths.remove("${item.id}-${item.page}")
        }
        refresh()
    }

    override fun getOverlayCountForPage(page: Int) = clippedOffersPerPage[page]?.size ?: 0;

    /**
     * page and position must name an existing offer; a page with no offers makes model null, and
     * the !! throws.
     */
    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        val model = clippedOffersPerPage[page]?.get(position)
        model!!

        // The key is id-page, so offer 42 on page 3 gives 42-3; clear and removeClippingCircle
        // build the same key.
        val circleId = "${clippedOffersPerPage[page]?.get(position)?.id}-$page"

        val coordinates = clippingPaths[circleId]

        with(viewHolder.view as ClippingCircleView) {
            if (coordinates == null) {
                isAnimationEnabled = true
                resetPath()
            } else {
                setPath(coordinates)
                isAnimationEnabled = false
            }

            onCirclePathGeneratedListener = object: ClippingCircleView.OnCirclePathGeneratedListener {
                override fun onCirclePathGenerated(coordinates: FloatArray) {
                    // Stored as a copy so the cache does not share the array passed to the
                    // listener.
                    clippingPaths[circleId] = coordinates.copyOf()
                }
            }
        }

        @Suppress("DEPRECATION")
        viewHolder.positionInPage = OverlayViewHolder.Position(
            model.x,
            model.y,
            model.width,
            model.height
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        return OverlayViewHolder(ClippingCircleView(parent.context))
    }

    override fun onLongClick(viewHolder: OverlayViewHolder) {
        // Does nothing when the holder's page has no offers.
        clippedOffersPerPage[viewHolder.page]?.get(viewHolder.position)?.let {
            longClickListener(it, viewHolder)
        }
    }

    override fun isLongClickEnabled(): Boolean = true

    /**
     * Removes the first equal offer and its cached points, so a re-added offer gets a new random
     * circle.
     */
    fun removeClippingCircle(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.remove(offerViewModel)
        clippingPaths.remove("${offerViewModel.id}-${offerViewModel.page}")
        refresh()
    }
}
