package search.ui

import analytics.TrackingData
import analytics.krakenString
import app.search5.Content
import app.search4.SearchItemState.ContentItemState
import app.session2.SessionTokens
import app.tracking6.TrackableData
import tracking.event.OfferImpressionEvent

data class OfferTrackableData(
    private val offerState: ContentItemState.OfferState,
    private val searchIdManager: SessionTokens,
    private val position: Int,
) : TrackableData<TrackingData> {
    /**
     * Concatenates the feature name and offer page value, so one offer shown under two features
     * gets two impression ids. Throws if the item is not Content.Offer.
     */
    override fun getImpressionId(): String =
        offerState.featureName.krakenString() + "-offer-" + (offerState.contentItem.value as Content.Offer).page.value

    override fun getTrackingData(): OfferImpressionEvent {
        // searchId is read from the token holder when this runs, not when this object is created.
        val offer = offerState.contentItem.value as Content.Offer
        return OfferImpressionEvent(
            offerId = offer.page.value,
            placementId = offer.placement.value,
            retailerId = offer.publisher.value,
            position = position,
            format = offer.placement.formatId,
            adFormat = offer.adFormat,
            validFrom = offer.validFrom,
            featureName = offerState.featureName,
            externalTracking = offer.externalTracking.hints,
            searchId = searchIdManager.currentToken,
        )
    }

    /**
     * Each entry rebuilds the event, so currentToken is read again each time.
     */
    override fun getDebugInfo(): Map<String, String> = mapOf(
        "offerId" to getTrackingData().offerId.toString(),
        "position" to getTrackingData().position.toString(),
        "publisher" to getTrackingData().retailerId.toString(),
        "name" to (offerState.contentItem.value as Content.Offer).publisher.name,
        "adFormat" to getTrackingData().adFormat.toString(),
    )
}
