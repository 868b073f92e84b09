/*
 * Sends the impression URLs of brochures and offers shown under any of the search result
 * placements to ExternalTracker, with the brochure or offer id as content id.
 */
package tracking.external.handlers

import app.brochure9.AdPlacement
import app.tracking.event.BrochureImpression
import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.event.OfferImpression
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext

/**
 * Calls the impression URLs of brochures and offers shown in the search results.
 */
class SearchTrackingHandler(
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // Impressions of other placements and events of other types match no branch and cause no
        // call.
        when {
            event is BrochureImpression && event.placement in PLACEMENTS -> externalTracker.track(
                ExternalTrackingContext(EventName.BrochureImpression, event.uuid, event.placement, event.brochureId.stringId),
                event.newExternalTrackingUrls.map { it.url },
            )
            event is OfferImpression && event.placement in PLACEMENTS -> externalTracker.track(
                ExternalTrackingContext(EventName.OfferImpression, event.uuid, event.placement, event.offerId.stringId),
                event.newExternalTrackingUrls.map { it.url },
            )
        }
    }

    internal companion object {
        /**
         * BrochureTrackingHandler and OfferTrackingHandler skip every placement in this set, so
         * adding a placement here also removes its impressions from those handlers. The set is
         * internal so that those handlers can read it.
         */
        val PLACEMENTS = setOf(
            AdPlacement.searchResults,
            AdPlacement.searchResultsOffer,
            AdPlacement.searchResultsProduct,
            AdPlacement.searchResultsRetailer,
            AdPlacement.searchResultsSector,
        )
    }
}
