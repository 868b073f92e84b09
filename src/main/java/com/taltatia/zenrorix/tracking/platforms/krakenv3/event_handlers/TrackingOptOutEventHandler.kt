/*
 * Sends a "tracking_opt_out" Kraken event carrying the opted-out tool and a PII session snippet
 * whose install id is taken from the event.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.InternalTrackingOptOut
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ProviderSnippet

class TrackingOptOutEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.TRACKING_OPT_OUT -> {
                krakenV3Tracker.createEvent("tracking_opt_out", event).apply {
                    (event as InternalTrackingOptOut).run {
                        snippets += ProviderSnippet(tool)
                        // The tracker's PII snippet is copied with only installId replaced by the
                        // event's installationId.
                        snippets += krakenV3Tracker.PIIUserSessionSnippet.copy(installId = installationId)
                    }
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
