/*
 * Turns a SCREEN_EXIT tracking event into a "screen_exit" Kraken event and sends it. The event
 * carries the exited screen's name and id, the tracker's shared app, geo, user-session and device
 * snippets, and the screen's custom exit attributes. Unlike the enter handler, it records no
 * previous screen and adds no geo override.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ScreenExitEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet

internal class ScreenExitEventHandler(private val krakenV3Tracker: KrakenV3Tracker) :
    TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // In this branch the event is cast to ScreenExitEvent when the snippet is built, which
        // assumes every SCREEN_EXIT event has that class. The resulting smart cast lets later
        // lines use event.currentScreen.
        if (event.type == TrackingEventType.SCREEN_EXIT) {
            // Kraken Event
            val krakenEvent = krakenV3Tracker.createEvent(
                eventName = "screen_exit",
                trackingEvent = event
            )

            // Kraken Snippets
            krakenEvent.snippets.add(
                ScreenSnippet(
                    name = (event as ScreenExitEvent).currentScreen.screenName,
                    uuid = event.currentScreen.screenId
                )
            )
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)

            val customExitAttributes =
                event.currentScreen.customExitAttributes
            // A null attribute map adds nothing. Otherwise each entry becomes one custom attribute
            // on the Kraken event.
            if (customExitAttributes != null) {
                for (entry in customExitAttributes.entries) {
                    krakenEvent.putCustomAttribute(entry.key, entry.value)
                }
            }

            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
