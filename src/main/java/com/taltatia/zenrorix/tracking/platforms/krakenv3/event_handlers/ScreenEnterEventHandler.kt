/*
 * Turns a SCREEN_ENTER tracking event into a "screen_enter" Kraken event and sends it. The event
 * is built through the tracker and gets a screen snippet for the current and previous screen. It
 * then gets the tracker's shared app, geo, geo-override, user-session and device snippets, plus
 * the current screen's custom enter attributes. Every other event type gets only the base
 * handling.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ScreenEnterEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet

internal class ScreenEnterEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        // Base handling runs for every event, before the type filter below.
        super.handleEvent(event)

        if (event.type == TrackingEventType.SCREEN_ENTER) {
            // Kraken Event
            val krakenEvent = krakenV3Tracker.createEvent(
                eventName = "screen_enter",
                trackingEvent = event
            )

            // Kraken Snippets
            val castedEvent = event as ScreenEnterEvent
            // The unchecked cast above assumes every SCREEN_ENTER event is a ScreenEnterEvent.
            // After it, event is smart-cast, which is why later lines read event.currentScreen
            // directly. When previousScreen is null, source and sourceUuid are both sent as null.
            val previousScreen = castedEvent.previousScreen
            krakenEvent.snippets.add(
                ScreenSnippet(
                    name = castedEvent.currentScreen.screenName,
                    uuid = castedEvent.currentScreen.screenId,
                    source = previousScreen?.screenName,
                    sourceUuid = castedEvent.previousScreen?.screenId
                )
            )

            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)

            // The override takes lat and lng from the tracker's geo snippet as they are at the
            // moment this event is handled.
            krakenEvent.snippets.add(
                GeoOverrideSnippet(
                    lat = krakenV3Tracker.geoSnippet.lat,
                    lng = krakenV3Tracker.geoSnippet.lng
                )
            )

            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)

            val customEnterAttributes =
                event.currentScreen.customEnterAttributes
            // Attributes are copied only when the map is non-null, with one putCustomAttribute
            // call per entry. An empty map adds nothing.
            if (customEnterAttributes != null) {
                for (entry in customEnterAttributes.entries) {
                    krakenEvent.putCustomAttribute(entry.key, entry.value)
                }
            }

            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
