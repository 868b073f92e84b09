/*
 * Reports blog subscription removals. Each BlogSourceTrackingEvent becomes a
 * SubscriptionUnregister event with blog subscription details, its source and the current
 * coordinates. This mirrors the register handler, except that it listens for
 * BlogSourceTrackingEvent instead of BlogSourceEvent.
 */
package app.tracking.kraken

import analytics.snippets.SubscriptionDetailsSnippet
import app.blog.tracking.BlogSourceTrackingEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName

class SubscriptionUnregisterHandler(krakenV3Tracker: TrackingRepository) : EventSubscriber<BlogSourceTrackingEvent>() {

    override val eventClass = BlogSourceTrackingEvent::class
    private val tracker = krakenV3Tracker

    override suspend fun handleEvent(event: BlogSourceTrackingEvent) {
        val trackableEvent = tracker.buildEvent(EventName.SubscriptionUnregister, event)

        val sessionState = tracker.fetchGeoInfo()
        // The fields match those of the register handler and only the event name differs, so
        // register and unregister events can be paired by origin.
        trackableEvent.snippets += SubscriptionDetailsSnippet(
            entityName = "blog",
            subscriptionType = "blog",
            origin = event.source,
            lat = sessionState.lat,
            lng = sessionState.lng,
            uuid = null,
            sourceId = null,
        )

        tracker.trackEvent(trackableEvent)
    }
}
