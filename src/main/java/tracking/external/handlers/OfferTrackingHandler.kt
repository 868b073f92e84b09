package tracking.external.handlers

import app.brochure5.BrochureOfferClick
import app.brochure9.AdPlacement
import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.event.OfferImpression
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext

/**
 * Calls the click URLs of clicked offers and the impression URLs of offers shown outside the
 * search results and the favorites (those have handlers of their own).
 */
class OfferTrackingHandler(
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        when {
            event is BrochureOfferClick -> externalTracker.track(
                ExternalTrackingContext(
                    EventName.OfferEngagement,
                    event.uuid,
                    event.placement,
                    event.offerContext.offerId.stringId,
                ),
                event.newExternalTrackingUrls.map { it.url },
            )
            event is OfferImpression &&
                event.placement !in SearchTrackingHandler.PLACEMENTS &&
                event.placement != AdPlacement.favorites -> externalTracker.track(
                ExternalTrackingContext(EventName.OfferImpression, event.uuid, event.placement, event.offerId.stringId),
                event.newExternalTrackingUrls.map { it.url },
            )
        }
    }
}
