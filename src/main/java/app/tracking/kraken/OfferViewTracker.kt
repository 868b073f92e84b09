/*
 * Turns each BrochureOfferClick into an offer engagement event and ignores every other event. The
 * event is built by the tracking repository, takes the click's uuid, and gets its snippets in a
 * fixed order: ad, location, content, then the optional subscription and product details. Location
 * comes from the click's own coordinates when both are present and from the repository otherwise.
 * The subscription snippet also asks whether internal tracking is enabled, which decides whether
 * identifying ids are sent.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.OfferInteractionDetailsSnippet
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.toApiName
import analytics.krakenString
import app.brochure5.BrochureOfferClick
import app.brochure9.AdPlacement
import app.brochure9.SearchTarget
import app.brochure9.simpleString
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.AdSnippet
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import landenor.letIfBothNonNull
import kraken.event.EventName
import kraken.event.EventSnippet

class OfferViewTracker(
    private val krakenV3Tracker: TrackingRepository,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase
) : TrackingEventHandler() {

    override suspend fun handle(trackingEvent: TrackingEvent) {
        if (trackingEvent !is BrochureOfferClick) {
            return
        }

        // The copy replaces the uuid the repository assigned, so the sent event carries the same
        // uuid as the click.
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.OfferEngagement, trackingEvent)
            .copy(uuid = trackingEvent.uuid)

        // A null location snippet is skipped by addSnippet rather than added, so the event may
        // have no geo snippet at all.
        krakenEvent.snippets
            .addSnippet(toAdSnippet(trackingEvent))
            .addSnippet(resolveLocation(trackingEvent))
            .addSnippet(toOfferContentSnippet(trackingEvent))
            .apply {
                // The subscription payload is built only for clicks from the shelf sector
                // placement.
                if (trackingEvent.placement == AdPlacement.shelfSector) {
                    addSnippet(createOfferPayload(trackingEvent))
                }
                // The product snippet is added only when the click has an index, so its empty
                // string fallback is not reached from here.
                if (trackingEvent.index != null) {
                    addSnippet(toProductSnippet(trackingEvent))
                }
            }

        krakenV3Tracker.trackEvent(krakenEvent)
    }

    /**
     * Returns the same list so that calls can be chained, and drops null snippets silently.
     */
    fun MutableList<EventSnippet>.addSnippet(snippet: EventSnippet?): MutableList<EventSnippet> {
        snippet?.let { add(it) }
        return this
    }

    private fun toAdSnippet(trackingEvent: BrochureOfferClick) = AdSnippet(
        trackingEvent.offerContext.offerId.stringId,
        trackingEvent.placement.simpleString,
        trackingEvent.format.simpleString(),
    )

    /**
     * Apart from the shopping planner case, the origin falls back in order from contentOrigin to
     * referrer to source. For example, a null contentOrigin and a referrer of "search" give
     * "search".
     */
    private fun toOfferContentSnippet(trackingEvent: BrochureOfferClick) =
        ContentEngagementSnippet(
            contentId = trackingEvent.offerContext.offerId.stringId,
            contentType = OfferType.Offer.krakenString(),
            advertiserId = trackingEvent.advertiserId?.stringId,
            parentContentId = trackingEvent.offerContext.brochureId.stringId,
            parentContentType = OfferType.Brochure.krakenString(),
            contentOrigin = when {
                // Shopping planner clicks are reported with the shopping list origin
                trackingEvent.contentOrigin?.takeIf {
                    it == "shopping_planner"
                } != null -> "shopping_list"

                else -> trackingEvent.contentOrigin ?: trackingEvent.referrer ?: trackingEvent.source
            },
            searchId = trackingEvent.searchId,
        )

    /**
     * The click's coordinates are used only when both are non-null; otherwise the result is
     * whatever geo override the repository supplies, which may be null.
     */
    private suspend fun resolveLocation(
        trackingEvent: BrochureOfferClick
    ): GeoOverrideSnippet? = letIfBothNonNull(trackingEvent.lat, trackingEvent.lng) { lat, lng ->
        toGeoPoint(lat, lng)
    } ?: krakenV3Tracker.fetchGeoOverrideInfo()

    private fun toGeoPoint(lat: Double, lng: Double) = GeoOverrideSnippet(lat, lng)

    private fun toProductSnippet(trackingEvent: BrochureOfferClick) =
        OfferInteractionDetailsSnippet(
            feature = trackingEvent.feature,
            element = "offer",
            index = trackingEvent.index ?: "",
        )

    private suspend fun createOfferPayload(
        trackingEvent: BrochureOfferClick
    ): SubscriptionDetailsSnippet {
        // Follows the same fallback as resolveLocation, but takes the latitude and longitude pair
        // from the repository's geo info instead of an override snippet.
        val (lat, lng) = letIfBothNonNull(trackingEvent.lat, trackingEvent.lng) { lat, lng ->
            toLocationPair(lat, lng)
        } ?: krakenV3Tracker.fetchGeoInfo().run { lat to lng }

        val isInternalTrackingAllowed = isInternalTrackingEnabledUseCase()

        // The advertiser id is dropped only for SEARCH favourites when internal tracking is off.
        // The favourite uuid is sent only when it exists and internal tracking is on.
        return SubscriptionDetailsSnippet(
            entityName = trackingEvent.advertiserId?.stringId
                .takeIf { trackingEvent.favoriteType != SearchTarget.SEARCH || isInternalTrackingAllowed },
            subscriptionType = trackingEvent.favoriteType?.let { it.toApiName() },
            origin = ScreenName.Favorites.krakenString(),
            lat = lat,
            lng = lng,
            uuid = trackingEvent.favoriteId?.stringId.takeIf {
                it != null && isInternalTrackingAllowed
            },
            sourceId = trackingEvent.offerContext.brochureId.stringId
        )
    }

    private fun toLocationPair(lat: Double, lng: Double) = lat to lng
}
