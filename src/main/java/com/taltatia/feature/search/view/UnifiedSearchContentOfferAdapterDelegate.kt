/*
 * An adapter delegate whose view holder turns the bound search offer into an offer impression
 * event. The holder keeps the last offer passed to onBindOfferIntercept. The tracking data, debug
 * info, id and impression id all read that offer. The session id comes from the delegate's
 * SessionTokens when it is read. Before the first bind these give null, empty or "null" values.
 */
package com.taltatia.feature.search.view

import adapter.AdapterDelegate
import analytics.krakenString
import android.view.View
import androidx.annotation.Keep
import app.impression.ImpressionViewHolder
import tracking.event.OfferImpressionEvent
import app.search4.SearchItemState
import app.session2.SessionTokens

class UnifiedSearchContentOfferAdapterDelegate(
    private val offerTrackingContext: SessionTokens,
) : AdapterDelegate<SearchItemState> {

    /**
     * An inner class, so each holder can reach the outer offerTrackingContext.
     */
    inner class UnifiedSearchContentViewHolder(itemView: View) :
        SearchOfferViewHolder(itemView),
        ImpressionViewHolder<OfferImpressionEvent> {

        override var impressionView: View = itemView
        private var offer: SearchItemState.ContentItemState.OfferState? = null

        /**
         * Remembers the offer, so later impression reads describe the item most recently bound to
         * this recycled holder.
         */
        override fun onBindOfferIntercept(offerState: SearchItemState.ContentItemState.OfferState) {
            offer = offerState
        }

        /**
         * position is read from bindingAdapterPosition at call time, not at bind time. It is
         * RecyclerView.NO_POSITION (-1) while the holder is not bound.
         */
        override fun getTrackingData(): OfferImpressionEvent? {
            val currentOffer = offer ?: return null
            val data = currentOffer.contentItem.data
            return OfferImpressionEvent(
                offerId = data.page.id,
                placementId = data.placement.id,
                publisherId = data.publisher.id,
                position = bindingAdapterPosition,
                hideValidityDate = data.placement.hideValidityDate,
                format = data.adFormat,
                offerSource = data.offerSource,
                feature = currentOffer.featureName,
                sessionId = offerTrackingContext.currentToken,
                externalTrackingUrls = data.externalTracking.data,
            )
        }

        /**
         * Built on getTrackingData. Before a bind, offerId, position, publisher and adFormat read
         * "null" and name is empty.
         */
        override fun getDebugInfo(): Map<String, String> {
            val offerEvent = getTrackingData()
            val offerId = offerEvent?.offerId
            val position = offerEvent?.position
            val publisherId = offerEvent?.publisherId
            val publisherName = offer?.contentItem?.data?.publisher?.name
            return mapOf(
                "offerId" to (offerId?.toString() ?: "null"),
                "position" to position.toString(),
                "publisher" to (publisherId?.toString() ?: "null"),
                "name" to publisherName.orEmpty(),
                "adFormat" to offerEvent?.format.toString(),
            )
        }

        /**
         * Keep stops code shrinking from removing or renaming this getter. It is empty before a
         * bind.
         */
        @get:Keep
        override val id: String get() = offer?.id.orEmpty()

        /**
         * The krakenString form of the feature name, then "-offer-", then the page id, so page id
         * 42 ends in "-offer-42". It is null before any bind.
         */
        override fun getImpressionId() = offer?.let { "${it.featureName.krakenString()}-offer-${it.contentItem.data.page.id}" }
    }
}
