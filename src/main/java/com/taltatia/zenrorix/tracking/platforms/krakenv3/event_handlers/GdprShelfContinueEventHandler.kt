/*
 * Reports a press of the GDPR consent shelf's continue button as a KrakenV3 "ui_interaction"
 * event. Only GDPR_SHELF_CONTINUE events go on, after the base handler has run. The tracker
 * creates the event, the base, app, user, device and detail snippet groups are chained on, and a
 * "gdpr_consent"/"continue_button" interaction-detail snippet is appended before the event is
 * sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprShelfContinueEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        // Any other event type falls into the empty else branch and produces no KrakenV3 event.
        when (event.type) {
            TrackingEventType.GDPR_SHELF_CONTINUE -> {
                krakenV3Tracker.createEvent("ui_interaction", event).also { krakenV3UiInteractionEvent ->
                    krakenV3UiInteractionEvent.snippets
                        .baseSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                        .appSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                        .userSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                        .deviceSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                        .detailSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                        .add(
                            InteractionDetailsSnippet(
                                "gdpr_consent",
                                "continue_button"
                            )
                        )
                }.also {
                    // The event reaches sendEvent only after the first also block has attached
                    // every snippet.
                    krakenV3Tracker.sendEvent(it)
                }
            }
            else -> {}
        }
    }
}
