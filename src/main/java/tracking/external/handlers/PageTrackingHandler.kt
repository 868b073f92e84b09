/*
 * Sends the tracking URLs of every BasicUiImpression to ExternalTracker under the UiImpression
 * event name.
 */
package tracking.external.handlers

import app.brochure9.AdPlacement
import app.tracking.event.BasicUiImpression
import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext

/**
 * Calls the impression URLs of the elements of a screen ([BasicUiImpression]).
 */
class PageTrackingHandler(
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is BasicUiImpression) return
        // These events carry no placement, so AdPlacement.empty is used, and a null content id is
        // passed on as an empty one rather than failing.
        externalTracker.track(
            ExternalTrackingContext(EventName.UiImpression, event.uuid, AdPlacement.empty, event.contentId.orEmpty()),
            event.newExternalTrackingUrls.map { it.url },
        )
    }
}
