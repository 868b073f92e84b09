/*
 * Records each DclTriggeredEvent as a DclTriggered event by building the base event from the
 * incoming one, adding a DclSnippet that holds the deeplink, the source type and the stringId of
 * dclId, and then handing the event to trackEvent.
 */
package app.tracking.kraken

import analytics.snippets.DclSnippet
import app.events.DclTriggeredEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName

class DclTriggeredTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<DclTriggeredEvent>() {

    override val eventClass = DclTriggeredEvent::class

    override suspend fun handleEvent(event: DclTriggeredEvent) {
        krakenV3Tracker.buildEvent(EventName.DclTriggered, event).apply {
            snippets += DclSnippet(event.deeplink, event.sourceType, event.dclId.stringId)
        }.also { krakenV3Tracker.trackEvent(it) }

    }

}
