/*
 * Reports a blog subscription registration. Each BlogSourceEvent becomes a SubscriptionRegister
 * event carrying subscription details, the event's source and the current geo coordinates, and is
 * then passed to the tracker.
 */
package app.tracking.kraken

import analytics.snippets.SubscriptionDetailsSnippet
import app.blog.tracking.BlogSourceEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName

class BlogSubscriptionRegisterHandler(krakenV3Tracker: TrackingRepository) : EventSubscriber<BlogSourceEvent>() {

    override val eventClass = BlogSourceEvent::class
    private val tracker = krakenV3Tracker

    override suspend fun handleEvent(event: BlogSourceEvent) {
        val trackableEvent = tracker.buildEvent(EventName.SubscriptionRegister, event)

        // Geo info is fetched for every event, so the coordinates reflect the moment of handling
        // rather than a cached value.
        val sessionState = tracker.fetchGeoInfo()
        // No per-item identifier is attached, since uuid and sourceId are null, so only origin
        // tells registrations apart.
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
