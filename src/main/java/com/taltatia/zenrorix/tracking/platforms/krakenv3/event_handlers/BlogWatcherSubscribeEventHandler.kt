/*
 * Turns a blog-watcher subscribe event into a KrakenV3 "subscription_register" event. It builds a
 * base event from the tracker, attaches the tracker's app, geo and privacy-aware session snippets
 * plus blog subscription details, and then sends it. Any other event type is only passed to the
 * base handler.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BlogWatcherSubscribe
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SubscriptionDetailsSnippet

class BlogWatcherSubscribeEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BLOG_WATCHER_SUBSCRIBE -> {
                // If the type matches but the event has another class, handling ends here and
                // nothing is created or sent.
                event as? BlogWatcherSubscribe
                    ?: return

                val baseEvent = krakenV3Tracker.createEvent(eventName = "subscription_register", trackingEvent = event)
                // The geo snippet is read once so that the snippet added below and the lat/lng
                // copied into the subscription details come from the same instance.
                val geoSnippet = krakenV3Tracker.geoSnippet
                baseEvent.snippets.add(krakenV3Tracker.appSnippet)
                baseEvent.snippets.add(geoSnippet)
                baseEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                baseEvent.snippets.add(SubscriptionDetailsSnippet(
                    entityName = "blog",
                    subscriptionType = "blog",
                    origin = event.source,
                    lat = geoSnippet.lat,
                    lng = geoSnippet.lng,
                    uuid = null,
                ))

                krakenV3Tracker.sendEvent(baseEvent)
            }
            else -> {}
        }
    }
}
