/*
 * Turns each BASIC_UEM tracking event into a uem Kraken event and sends it. The event carries the
 * common app, geo, privacy-aware session and device snippets, plus a UEMSnippet copied from the
 * event's fields. Its non-null custom attributes become Kraken custom attributes.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BasicUemEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UEMSnippet

class BasicUemEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type != TrackingEventType.BASIC_UEM) {
            return
        }

        val trackingEvent = krakenV3Tracker.createEvent("uem", event)
        trackingEvent.snippets.add(krakenV3Tracker.appSnippet)
        trackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
        trackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
        trackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)

        // Relies on every BASIC_UEM event being a BasicUemEvent; this hard cast throws otherwise,
        // after createEvent has run but before anything is sent.
        val basicUemEvent = event as BasicUemEvent
        trackingEvent.snippets.add(
                UEMSnippet(
                        actionType = basicUemEvent.actionType,
                        cachedData = basicUemEvent.cachedData,
                        completed = basicUemEvent.completed,
                        duration = basicUemEvent.duration,
                        error = basicUemEvent.error
                )
        )
        // Null-valued attributes are dropped rather than sent; for example {screen=home, ref=null}
        // adds only screen.
        for ((key, value) in basicUemEvent.customAttributes) {
            value?.let { trackingEvent.putCustomAttribute(key, it) }
        }

        krakenV3Tracker.sendEvent(trackingEvent)
    }
}
