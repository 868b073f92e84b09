/*
 * Turns each BrochureImpression into a BrochureImpression tracking event that carries the
 * impression's own uuid. handle builds the event and copies it with that uuid. It attaches page,
 * content engagement and ad snippets in that order, adds a subscription snippet only on the
 * Favorites screen, and sends the copy. The favorite checker and the internal tracking flag decide
 * the read status and which subscription fields are filled.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.GeoSnippet
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.snippets.toApiName
import analytics.krakenString
import app.brochure9.AdPlacement
import app.brochure9.SearchTarget
import app.brochure9.simpleString
import app.favorites2.BrochureFavoriteChecker
import app.tracking.event.BrochureImpression
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.AdSnippet
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

internal class CatalogImpressionTracker(
    private val krakenV3Tracker: TrackingRepository,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val isBrochureAcknowledgedUseCase: BrochureFavoriteChecker,
) : TrackingEventHandler() {
    override suspend fun handle(event: TrackingEvent) {
        if (event !is BrochureImpression) return

        // The copy, not the event first built, gets the snippets and is passed to trackEvent, so
        // the sent event has the impression's uuid.
        krakenV3Tracker.buildEvent(EventName.BrochureImpression, event).copy(uuid = event.uuid).apply {
            snippets.add(buildPageSnippet(event))
            snippets.add(buildContentEngagement(event))
            snippets.add(buildAdSnippet(event))

            if (event.featureName == ScreenName.Favorites) {
                snippets.add(buildCatalogSnippet(event))
            }

            krakenV3Tracker.trackEvent(this)
        }
    }

    private fun buildAdSnippet(event: BrochureImpression): AdSnippet = AdSnippet(
        unitId = event.brochureId.stringId,
        placement = event.placement.simpleString,
        format = event.format.simpleString(),
    )

    /**
     * contentType is the dynamic brochure type only when dynamic is exactly true; false and null
     * both report a regular brochure. Building this snippet suspends on the favorite lookup.
     */
    private suspend fun buildContentEngagement(event: BrochureImpression): ContentEngagementSnippet = ContentEngagementSnippet(
        contentId = event.brochureId.stringId,
        contentType = if (event.dynamic == true) OfferType.DynamicBrochure.krakenString()
        else OfferType.Brochure.krakenString(),
        advertiserId = event.publisherId.stringId,
        searchId = event.searchId,
        badgeStatus = event.badgeStatus,
        readStatus = when (isBrochureAcknowledgedUseCase.isBrochureFavorite(event.brochureId.stringId)) {
            // A favorite lookup of true maps to "read" and false to "unread". A null result leaves
            // readStatus unset.
            true -> "read"
            false -> "unread"
            null -> null
        },
    )

    // Available only on Favorites screen.
    private suspend fun buildCatalogSnippet(event: BrochureImpression): SubscriptionDetailsSnippet {
        // Geo info is fetched again for every Favorites impression, and lat and lng come from it
        // rather than from the event.
        val geoSnippet = krakenV3Tracker.fetchGeoInfo()
        val isInternalTrackingEnabled = isInternalTrackingEnabledUseCase()

        // Retailers are not tracked for Search unless internal tracking is enabled.
        val publisherId = when {
            // For SEARCH favorites the retailer is dropped unless internal tracking is on. Every
            // other favorite type keeps the publisher id, and so does a null type.
            event.favoriteType == SearchTarget.SEARCH && !isInternalTrackingEnabled -> null
            else -> event.publisherId.stringId
        }

        // origin is always null. uuid is filled only when internal tracking is on, and sourceId is
        // left null for the shelfSector placement.
        return SubscriptionDetailsSnippet(
            entityName = publisherId,
            subscriptionType = event.favoriteType?.toApiName(),
            origin = null,
            lat = geoSnippet.lat,
            lng = geoSnippet.lng,
            uuid = event.favoriteId?.stringId.takeIf { isInternalTrackingEnabled },
            sourceId = event.brochureId.stringId.takeUnless { event.placement == AdPlacement.shelfSector },
        )
    }

    /**
     * A missing feature name is sent as an empty string, while a missing child feature name stays
     * null.
     */
    private fun buildPageSnippet(event: BrochureImpression) = UiImpressionDetailsSnippet(
        featureName = event.featureName?.krakenString() ?: "",
        childFeatureName = event.childFeatureName?.krakenString(),
        position = event.shelfPosition,
    )
}
