/*
 * Records each ExternalTrackingTriggered event under the event name of the same name. It attaches
 * one ExternalTrackingSnippet with the source event's name and uuid, the placement's simpleString,
 * the content id and both URLs, and then passes the event to trackEvent.
 */
package app.tracking.kraken

import analytics.snippets.ExternalTrackingSnippet
import app.tracking.EventSubscriber
import app.tracking.events3.ExternalTrackingTriggered
import app.tracking7.TrackingRepository
import kraken.event.EventName

class ExternalTrackingTriggeredTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<ExternalTrackingTriggered>() {

    override val eventClass = ExternalTrackingTriggered::class

    override suspend fun handleEvent(event: ExternalTrackingTriggered) {
        krakenV3Tracker.buildEvent(EventName.ExternalTrackingTriggered, event).apply {
            // No responseCode is passed here, unlike ExternalTrackingCompletedTracker, so the
            // snippet keeps the default it declares for that field.
            snippets.add(
                ExternalTrackingSnippet(
                    sourceEventName = event.sourceEventName,
                    sourceEventUuid = event.sourceEventUuid,
                    placement = event.placement.simpleString,
                    contentId = event.contentId,
                    originalUrl = event.originalUrl,
                    processedUrl = event.processedUrl
                )
            )
        }.also { krakenV3Tracker.trackEvent(it) }
    }

}
