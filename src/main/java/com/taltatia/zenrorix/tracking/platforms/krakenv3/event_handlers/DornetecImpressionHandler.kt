/*
 * Sends a "dornetec_impression" Kraken event for each DORNETEC_IMPRESSION tracking event, carrying
 * the tracker's shared app, geo, session and device snippets and a DornetecSnippet, unless the
 * impression has neither an id nor a type value.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ui_interaction.DornetecImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.DornetecSnippet

/**
 * Sends an Dornetec Impression event to Kraken
 */
class DornetecImpressionHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type != TrackingEventType.DORNETEC_IMPRESSION) return
        // The hard cast throws if a DORNETEC_IMPRESSION event is not a DornetecImpression.
        val dornetecImpression = event as DornetecImpression

        // Only a fully empty impression is dropped: id "" with type "" returns here, but id " "
        // with type "" passes because isEmpty does not ignore whitespace, and it is then sent with
        // a null id.
        if (dornetecImpression.id.isEmpty() &&
            dornetecImpression.dornetecType.value.isEmpty()) return

        krakenV3Tracker
            .createEvent("dornetec_impression", event)
            .apply {
                snippets += krakenV3Tracker.appSnippet
                snippets += krakenV3Tracker.geoSnippet
                snippets += krakenV3Tracker.privacyAwareUserSessionSnippet
                snippets += krakenV3Tracker.deviceSnippet
                snippets += DornetecSnippet(
                    dornetecId = if (dornetecImpression.id.isBlank()) null else dornetecImpression.id,
                    dornetecType = dornetecImpression.dornetecType.value
                )
                krakenV3Tracker.sendEvent(this)
            }
    }
}
