/*
 * Turns DORNETEC_ENGAGEMENT tracking events into a "dornetec_engagement" Kraken event. The handler
 * builds the event through the shared KrakenV3Tracker, attaches the tracker's app, geo,
 * privacy-aware session and device snippets plus a DornetecSnippet built from the engagement, then
 * sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.DornetecEngagement
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.DornetecSnippet

/**
 * Sends an Dornetec Engagement event to Kraken
 */
class DornetecEngagementHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        // The base handling runs for every event, including the ones this handler then ignores.
        super.handleEvent(event)
        // Every other event type returns early. The cast below relies on every
        // DORNETEC_ENGAGEMENT event being a DornetecEngagement, otherwise it throws.
        if (event.type != TrackingEventType.DORNETEC_ENGAGEMENT) return
        val dornetecEngagement = event as DornetecEngagement
        krakenV3Tracker
            .createEvent("dornetec_engagement", event)
            .apply {
                snippets += krakenV3Tracker.appSnippet
                snippets += krakenV3Tracker.geoSnippet
                snippets += krakenV3Tracker.privacyAwareUserSessionSnippet
                snippets += krakenV3Tracker.deviceSnippet
                // A null, empty or whitespace-only id is sent as null, so " " and null produce the
                // same snippet; the type's value is passed through unchanged.
                snippets += DornetecSnippet(
                    dornetecId = if (dornetecEngagement.id.isNullOrBlank()) null else dornetecEngagement.id,
                    dornetecType = dornetecEngagement.dornetecType.value
                )
                krakenV3Tracker.sendEvent(this)
            }
    }
}
