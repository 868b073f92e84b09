/*
 * Reports removal of a favorite as a "subscription_unregister" Kraken event, combining the
 * tracker's app, geo and privacy-aware session snippets with a SubscriptionDetailsSnippet built
 * from the FavoriteRemoved event; unlike the Dornetec and tooltip handlers it adds no device
 * snippet.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.FavoriteRemoved
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SubscriptionDetailsSnippet

class SubscriptionUnregisterEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.FAVORITE_REMOVED -> {
                (event as? FavoriteRemoved)?.let {
                    krakenV3Tracker.createEvent("subscription_unregister", event).apply {
                        val geoSnippet = krakenV3Tracker.geoSnippet
                        snippets += krakenV3Tracker.appSnippet
                        snippets += geoSnippet
                        snippets += krakenV3Tracker.privacyAwareUserSessionSnippet
                        // The favorite type's enum name is lowercased with a fixed locale so the
                        // result does not depend on the device language; a constant named
                        // SOME_TYPE becomes some_type.
                        snippets += SubscriptionDetailsSnippet(
                            entityName = it.sourceIdOrQuery,
                            subscriptionType = it.favoriteType.name.lowercase(LocaleUtils.PROGRAMMATIC_LOCALE),
                            origin = it.source,
                            lat = it.lat,
                            lng = it.lng,
                            uuid = event.uuid
                        )
                        krakenV3Tracker.sendEvent(this)
                    }
                }
            }
            else -> {}
        }
    }
}
