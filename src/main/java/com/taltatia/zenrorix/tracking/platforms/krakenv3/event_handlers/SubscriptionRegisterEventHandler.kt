/*
 * Turns an added favorite into a Kraken "subscription_register" event. Only FAVORITE_ADDED events
 * of class FavoriteAdded are handled; all others are ignored. It attaches the tracker's app, geo
 * and session snippets, but not the device snippet the other handlers add. It then adds a
 * subscription-details snippet built from the favorite's fields and from the coordinates of the
 * geo snippet.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.FavoriteAdded
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SubscriptionDetailsSnippet

class SubscriptionRegisterEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            // Only this event type is handled; every other type falls through to the empty else
            // branch.
            TrackingEventType.FAVORITE_ADDED -> {
                (event as? FavoriteAdded)?.let {
                    // The event name here is "subscription_register", not the "ui_interaction"
                    // used by the shopping-list handlers.
                    val krakenEvent = krakenV3Tracker.createEvent("subscription_register", event)
                    // The geo snippet is read once into a local. That way, the snippet added to
                    // the event and the lat/lng copied below come from the same read of the
                    // tracker property.
                    val geoSnippet = krakenV3Tracker.geoSnippet

                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    // The subscription type is the favorite type's name lowercased with the
                    // programmatic locale. The entity, origin and uuid come straight from the
                    // event, and the coordinates are copied from the geo snippet read above.
                    krakenEvent.snippets.add(
                            SubscriptionDetailsSnippet(
                                    entityName = it.sourceIdOrQuery,
                                    subscriptionType = it.favoriteType.name.lowercase(LocaleUtils.PROGRAMMATIC_LOCALE),
                                    origin = it.source,
                                    lat = geoSnippet.lat,
                                    lng = geoSnippet.lng,
                                    uuid = it.uuid,
                            )
                    )

                    // The event is sent after the four snippets have been added.
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }
            else -> {
            }
        }
    }
}
