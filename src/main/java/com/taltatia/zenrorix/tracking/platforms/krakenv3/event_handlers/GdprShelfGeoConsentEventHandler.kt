/*
 * Reports a geo-consent answer given on the GDPR shelf as a KrakenV3 "ui_interaction" event. Only
 * the shelf geo-consent accepted and denied types go on, after the base handler has run. The
 * tracker creates the event, then the base, app, user, device and detail snippet groups are
 * chained on. A "geoconsent" interaction-detail snippet is appended, and the event is sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ShelfGeoConsentAccepted
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprShelfGeoConsentEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type === TrackingEventType.GDPR_SHELF_GEO_CONSENT_ACCEPTED ||
            event.type === TrackingEventType.GDPR_SHELF_GEO_CONSENT_DENIED) {
            // The label comes from the event's class. A ShelfGeoConsentAccepted instance gives
            // "accept_button", and any other event that passed the type check gives "deny_button".
            krakenV3Tracker.createEvent("ui_interaction", event).also { krakenV3UiInteractionEvent ->
                krakenV3UiInteractionEvent.snippets
                    .baseSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .appSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .userSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .deviceSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .detailSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .add(
                        InteractionDetailsSnippet(
                            "geoconsent",
                            if (event is ShelfGeoConsentAccepted) "accept_button" else "deny_button"))
            }.also {
                // This runs on the same event object after it has been fully populated in the
                // block above.
                krakenV3Tracker.sendEvent(it)
            }
        }
    }
}
