/*
 * Keeps clipped offers grouped by page and binds each one to a ClippingCircleView placed at the
 * offer's position on that page. The first bind of an offer animates a freshly generated circle
 * and caches its points under offerId-page. Later binds redraw the cached points without
 * animation. Long presses look the offer up again and pass it to longClickListener.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.view.ViewGroup
import app.brochure.model.OverlayOfferViewModel

class ClippedOfferAdapter(
    clippedOffers: List<OverlayOfferViewModel>,
    private val longClickListener: (OverlayOfferViewModel, PageViewHolder) -> Unit
) : PageOverlayManager() {
    private val clippedOffers = mutableListOf<OverlayOfferViewModel>()
    private val pathCache = mutableMapOf<String, FloatArray>()
    private var offersByPage = mapOf<Int, List<OverlayOfferViewModel>>()

    init {
        this.clippedOffers.addAll(clippedOffers)
        groupOffersByPage()
    }

    /**
     * Rebuilt from the full list after each add or remove. Offers on one page keep their list
     * order, which is the index that bindHolder and onHolderLongPress use.
     */
    private fun groupOffersByPage() {
        val grouped = mutableMapOf<Int, MutableList<OverlayOfferViewModel>>()
        for (vm in clippedOffers) {
            grouped.getOrPut(vm.offerContext.page) { mutableListOf() }.add(vm)
        }
        offersByPage = grouped
    }

    override fun countHoldersForPage(page: Int): Int = offersByPage[page]?.size ?: 0

    override val isLongPressEnabled: Boolean
        get() = true

    override fun bindHolder(viewHolder: PageViewHolder, page: Int, index: Int) {
        // The page must have offers and index must lie within its list, otherwise this throws.
        val vm = offersByPage[page]!![index]

        val offerId = offersByPage[page]?.get(index)?.offerContext?.offerId
        val key = "$offerId-$page"
        val cache = pathCache[key]
        val clippingView = viewHolder.view as ClippingCircleView
        // On a cache miss the path is cleared, so the next onDraw generates a new one and calls
        // the listener set below, which stores a copy.
        if (cache == null) {
            clippingView.animationEnabled = true

            clippingView.resetPath()
        } else {
            clippingView.setPath(cache)
            clippingView.animationEnabled = false

        }
        clippingView.onCirclePathGeneratedListener = object : ClippingCircleView.CirclePathListener {
            override fun onPathGenerated(coordinates: FloatArray) {

                pathCache[key] = coordinates.clone()

            }
        }

        viewHolder.positionInPage = PageViewHolder.Position(
            vm.x,
            vm.y,
            vm.width,
            vm.height
        )
    }

    override fun createHolder(parent: ViewGroup): PageViewHolder = PageViewHolder(ClippingCircleView(parent.context))

    override fun onHolderLongPress(viewHolder: PageViewHolder) {
        val vm = offersByPage[viewHolder.page]?.get(viewHolder.index)
        if (vm != null) longClickListener(vm, viewHolder)
    }

    fun addOffer(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.add(offerViewModel)
        groupOffersByPage()
    }

    fun removeOffer(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.remove(offerViewModel)
        val offerId = offerViewModel.offerContext.offerId
        // Dropping the cached points makes the offer animate a new circle if it is added again.
        pathCache.remove("$offerId-${offerViewModel.offerContext.page}")
        groupOffersByPage()
    }
}
