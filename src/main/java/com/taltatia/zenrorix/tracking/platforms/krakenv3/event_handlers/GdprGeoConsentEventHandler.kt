/*
 * Reports a geo-consent answer given during onboarding as a KrakenV3 "ui_interaction" event. After
 * the base handler has run, only the accepted and denied consent types go on. For those, the
 * tracker creates the event, the base, app, user, device and detail snippet groups are chained
 * onto it in that order, an interaction-detail snippet for "onboarding_geoconsent" is appended,
 * and the finished event is passed to sendEvent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.OnboardingGeoConsentAccepted
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprGeoConsentEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type === TrackingEventType.GDPR_GEO_CONSENT_ACCEPTED ||
            event.type === TrackingEventType.GDPR_GEO_CONSENT_DENIED) {
            // The button label depends on the event's class, not its type. An
            // OnboardingGeoConsentAccepted instance gives "accept_button". Every other event that
            // passed the type check gives "deny_button".
            krakenV3Tracker.createEvent("ui_interaction", event).also { krakenV3UiInteractionEvent ->
                krakenV3UiInteractionEvent.snippets
                    .baseSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .appSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .userSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .deviceSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .detailSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .add(
                        InteractionDetailsSnippet(
                            "onboarding_geoconsent",
                            if (event is OnboardingGeoConsentAccepted) "accept_button" else "deny_button"))
            }.also {
                // The second also block gets the same event object the first one filled, because
                // also returns its receiver, so the event is sent only after all its snippets are
                // attached.
                krakenV3Tracker.sendEvent(it)
            }
        }
    }
}
