package tracking.external.handlers

import app.brochure9.AdPlacement
import app.tracking.event.BrochureImpression
import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext

/**
 * Calls the impression URLs of brochures shown outside the shelf, the search results and the
 * favorites (those have handlers of their own).
 */
class BrochureTrackingHandler(
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is BrochureImpression || event.placement in OTHER_HANDLERS_PLACEMENTS) return
        externalTracker.track(
            ExternalTrackingContext(EventName.BrochureImpression, event.uuid, event.placement, event.brochureId.stringId),
            event.newExternalTrackingUrls.map { it.url },
        )
    }

    private companion object {
        val OTHER_HANDLERS_PLACEMENTS = SearchTrackingHandler.PLACEMENTS + AdPlacement.favorites + AdPlacement.shelfSector
    }
}
