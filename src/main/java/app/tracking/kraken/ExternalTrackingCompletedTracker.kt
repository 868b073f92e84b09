/*
 * Records each ExternalTrackingCompleted event as an ExternalTrackingCompleted event in the
 * tracking repository. The built event gets one ExternalTrackingSnippet and then goes straight to
 * trackEvent. The snippet copies the source event's name and uuid, the placement's simpleString,
 * the content id, both URLs and the HTTP response code.
 */
package app.tracking.kraken

import analytics.snippets.ExternalTrackingSnippet
import app.tracking.events3.ExternalTrackingCompleted
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName

class ExternalTrackingCompletedTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<ExternalTrackingCompleted>() {

    override val eventClass = ExternalTrackingCompleted::class

    override suspend fun handleEvent(event: ExternalTrackingCompleted) {
        krakenV3Tracker.buildEvent(EventName.ExternalTrackingCompleted, event).apply {
            snippets.add(
                ExternalTrackingSnippet(
                    sourceEventName = event.sourceEventName,
                    sourceEventUuid = event.sourceEventUuid,
                    placement = event.placement.simpleString,
                    contentId = event.contentId,
                    originalUrl = event.originalUrl,
                    processedUrl = event.processedUrl,
                    responseCode = event.httpResponseCode
                )
            )
        }.also { krakenV3Tracker.trackEvent(it) }
    }

}
