/*
 * Sends a "tracking_opt_in" Kraken event naming the opted-in tool, with only a provider snippet
 * and the tracker's PII session snippet, none of the app, geo or device snippets the other
 * handlers add.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptIn
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ProviderSnippet

class TrackingOptInEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.TRACKING_OPT_IN -> {
                krakenV3Tracker.createEvent("tracking_opt_in", event).apply {
                    // The hard cast throws if a TRACKING_OPT_IN event is not an
                    // InternalTrackingOptIn.
                    snippets += ProviderSnippet((event as InternalTrackingOptIn).tool)
                    snippets += krakenV3Tracker.PIIUserSessionSnippet
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
