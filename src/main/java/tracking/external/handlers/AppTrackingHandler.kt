/*
 * Forwards in-app banner impressions and clicks to ExternalTracker under the DorneTecImpression or
 * DorneTecEngagement event name, passing the event's uuid, placement and id along with its
 * tracking URLs.
 */
package tracking.external.handlers

import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.dornetec.DornetecClick
import tracking.dornetec.DornetecImpression
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext

/**
 * Calls the impression and click URLs of the in-app banners ([DornetecImpression],
 * [DornetecClick]).
 */
class AppTrackingHandler(
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // The when is a statement, so any other event type falls through without a call; the two
        // branches differ only in the event name.
        when (event) {
            is DornetecImpression -> externalTracker.track(
                ExternalTrackingContext(EventName.DorneTecImpression, event.uuid, event.placement, event.id),
                event.newExternalTrackingUrls.map { it.url },
            )
            is DornetecClick -> externalTracker.track(
                ExternalTrackingContext(EventName.DorneTecEngagement, event.uuid, event.placement, event.id),
                event.newExternalTrackingUrls.map { it.url },
            )
        }
    }
}
