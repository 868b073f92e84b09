/*
 * Draws a clipping circle over each clipped offer and keeps the offers grouped by page for
 * binding. Every change to the list goes through addOffer, replaceOffers or removeOffer, and each
 * one ends with regroupByPage, so the per-page map is rebuilt before the next bind. Circle paths
 * reported by the view are cached under a key made of offer id and page. A rebind then draws the
 * saved path without animation, while an offer with no saved path animates.
 */
package pelvebex

import android.view.ViewGroup
import app.brochure.model.OverlayOfferViewModel
import com.taltatia.zenrorix.quamebex.widget.ClippingCircleView
import com.taltatia.zenrorix.quamebex.widget.PageOverlayManager
import com.taltatia.zenrorix.quamebex.widget.PageViewHolder

internal class ClippedOffersAdapter(
    clippedOffers: List<OverlayOfferViewModel>,
) : PageOverlayManager() {

    private val clippedOffers = mutableListOf<OverlayOfferViewModel>()
    private val pathsByKey = mutableMapOf<String, FloatArray>()
    /**
     * Rebuilt as a whole on each change and first set in init, so it exists before any bind.
     */
    private lateinit var clippedOffersPerPage: Map<Int, List<OverlayOfferViewModel>>

    init {
        this.clippedOffers.addAll(clippedOffers)
        regroupByPage()
    }

    override fun countHoldersForPage(page: Int): Int {
        return clippedOffersPerPage[page]?.size ?: 0
    }

    override fun createHolder(parent: ViewGroup): PageViewHolder {
        return PageViewHolder(ClippingCircleView(parent.context))
    }

    override fun bindHolder(viewHolder: PageViewHolder, page: Int, index: Int) {
        // Binding happens only for indexes below countHoldersForPage, which is zero for a page
        // with no offers. A page missing from the map throws here.
        val offer = clippedOffersPerPage[page]?.get(index)!!
        val key = "${clippedOffersPerPage[page]?.get(index)?.offerContext?.offerId}-$page"

        val path = pathsByKey[key]
        if (path == null) {
            // Generate the circular path
            (viewHolder.view as ClippingCircleView).apply {
                animationEnabled = true
                resetPath()
            }
        } else {
            // Path is kept for reuse
            (viewHolder.view as ClippingCircleView).apply {
                setPath(path)
                animationEnabled = false
            }
        }

        // The listener is replaced on each bind, so a generated path is saved under the key of the
        // offer currently bound to this view. copyOf keeps the cache apart from the array the view
        // passes in.
        viewHolder.view.onCirclePathGeneratedListener = (object :
            ClippingCircleView.CirclePathListener {
            override fun onPathGenerated(coordinates: FloatArray) {
                // Saving the path coordinates for later reuse to avoid an animation
                // when redrawing the view
                pathsByKey[key] = coordinates.copyOf()
            }
        })

        viewHolder.positionInPage = PageViewHolder.Position(
            offer.x,
            offer.y,
            offer.width,
            offer.height
        )

        viewHolder.view.tag =
            "offer-circle-" + offer.offerContext.offerId.stringId
    }

    fun addOffer(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.add(offerViewModel)
        regroupByPage()
    }

    fun replaceOffers(clippings: List<OverlayOfferViewModel>) {
        clippedOffers.clear()
        clippedOffers.addAll(clippings)
        regroupByPage()
    }

    fun removeOffer(offerViewModel: OverlayOfferViewModel) {
        clippedOffers.removeAll { it.offerContext == offerViewModel.offerContext }
        // Dropping the cached path means the offer animates again if it is added back.
        pathsByKey.remove("${offerViewModel.offerContext.offerId}-${offerViewModel.offerContext.page}")
        regroupByPage()
    }

    private fun regroupByPage() {
        clippedOffersPerPage =
            clippedOffers.groupBy { clippedOffer -> clippedOffer.offerContext.page }
    }
}
