/*
 * Sends Kraken "remarketing_opt_in" and "remarketing_opt_out" events when remarketing consent
 * changes. Both branches build the event through the tracker and attach app, geo, session and
 * device snippets in that order before sending. The two branches differ only in the session
 * snippet.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.privacy.OptedOutOfRemarketing
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker

class PrivacyEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.REMARKETING_OPT_IN -> {
                krakenV3Tracker.createEvent("remarketing_opt_in", event).apply {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    // Opt-in uses the privacy-aware session snippet, so the event is never cast.
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenV3Tracker.sendEvent(this)
                }
            }
            TrackingEventType.REMARKETING_OPT_OUT -> {
                krakenV3Tracker.createEvent("remarketing_opt_out", event).apply {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    // Opt-out uses a copy of the tracker's PII session snippet with installId
                    // replaced by the event's installationId. The hard cast requires every
                    // REMARKETING_OPT_OUT event to be an OptedOutOfRemarketing; any other class
                    // throws ClassCastException here.
                    snippets.add(
                        krakenV3Tracker.PIIUserSessionSnippet
                            .copy(installId = (event as OptedOutOfRemarketing).installationId)
                    )
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {
            }
        }
    }
}
