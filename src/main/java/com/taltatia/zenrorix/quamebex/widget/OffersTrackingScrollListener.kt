package com.taltatia.zenrorix.quamebex.widget

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.R

/**
 * Reports the ids of the offer overlays that are fully on screen each time the brochure's page list
 * comes to rest, and once on the first scroll event of a fresh load while precondition holds.
 * Offer overlays are the page views' children tagged "offer" + offer id (pelvebex.OfferAdapter).
 */
class OffersTrackingScrollListener(
    private val callback: (List<String>) -> Unit,
    private val precondition: () -> Boolean,
) : RecyclerView.OnScrollListener() {

    private var isTrackedForFirstTimeLoad = false

    private fun trackVisibleOffers(recyclerView: RecyclerView) {
        val listBounds = Rect()
        if (!recyclerView.getGlobalVisibleRect(listBounds)) return
        val offerIds = linkedSetOf<String>()
        for (index in 0 until recyclerView.childCount) {
            val pageView = recyclerView.getChildAt(index).findViewById<BrochurePageView>(R.id.brochurePageView) ?: continue
            for (childIndex in 0 until pageView.childCount) {
                val overlay = pageView.getChildAt(childIndex)
                val tag = overlay.tag as? String ?: continue
                if (!tag.startsWith(OFFER_TAG_PREFIX)) continue
                val bounds = Rect()
                if (overlay.getGlobalVisibleRect(bounds) && listBounds.contains(bounds)) {
                    offerIds += tag.removePrefix(OFFER_TAG_PREFIX)
                }
            }
        }
        callback(offerIds.toList())
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackVisibleOffers(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!isTrackedForFirstTimeLoad && precondition()) {
            isTrackedForFirstTimeLoad = true
            trackVisibleOffers(recyclerView)
        }
    }

    private companion object {
        const val OFFER_TAG_PREFIX = "offer"
    }
}
