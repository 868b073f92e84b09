/*
 * Describes one offer impression in search results for tracking. It provides an id unique per
 * feature and offer, plus an event carrying the offer's ids, publisher, format, placement, list
 * position and search token, plus a debug map. Nothing is cached; every property is recomputed
 * from the offer state on each read.
 */
package search.ui

import analytics.TrackingData
import analytics.krakenString
import app.search4.SearchItemState.ContentItemState
import app.session2.SessionTokens
import app.tracking6.TrackableData
import tracking.event.OfferImpression as OfferImpressionEvent

data class OfferTrackableData(
    private val offerState: ContentItemState.OfferState,
    private val searchIdManager: SessionTokens,
    private val position: Int,
) : TrackableData<TrackingData> {
    /**
     * Concatenates the feature name and offer page value, so one offer shown under two features
     * gets two impression ids.
     */
    override val impressionId: String get() =
        offerState.featureName.krakenString() + "-offer-" + offerState.contentItem.data.offerContext.offerId.stringId

    /**
     * searchId is read from searchIdManager when this getter runs, so the event carries the token
     * current at that moment, not the one at construction.
     */
    override val trackingData: OfferImpressionEvent get() {
        val offer = offerState.contentItem.data
        return OfferImpressionEvent(
            offerId = offer.offerContext.offerId,
            brochureId = offer.offerContext.brochureId,
            publisherId = offer.publisher.id,
            position = position,
            format = offer.adFormat,
            placement = offer.placement,
            featureName = offerState.featureName,
            newExternalTrackingUrls = offer.externalTracking.impressionTracking,
            searchId = searchIdManager.currentToken,
        )
    }

    /**
     * Each trackingData read here builds a fresh event, and the publisher name comes straight from
     * the offer data.
     */
    override val debugInfo: Map<String, String> get() = mapOf(
        "offerId" to trackingData.offerId.toString(),
        "position" to trackingData.position.toString(),
        "publisher" to trackingData.publisherId.toString(),
        "name" to offerState.contentItem.data.publisher.name,
        "adFormat" to trackingData.format.toString(),
    )
}
