/*
 * Reports the user's choice on the onboarding GDPR consent screen as a KrakenV3 "ui_interaction"
 * event. Events of any other type are ignored once the base handler has run. The event gets the
 * base, app, user and device snippet groups plus the tracker's deviceSnippet. It then gets one
 * "gdpr_consent_submission" detail snippet, labelled from the event's GdprInteractionType, and a
 * "gdpr_selection" custom attribute. After that it is sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprInteractionType
import com.taltatia.zenrorix.tracking.events.GdprOnboardingUserInteraction
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprOnboardingUserInteractionEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type == TrackingEventType.ONBOARDING_GDPR_USER_INTERACTION) {
            krakenV3Tracker.createEvent("ui_interaction", event).also { krakenV3UiInteractionEvent ->
                krakenV3UiInteractionEvent.snippets
                    .baseSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .appSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .userSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .deviceSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                    .add(krakenV3Tracker.deviceSnippet)

                // Precondition: any event of type ONBOARDING_GDPR_USER_INTERACTION must be a
                // GdprOnboardingUserInteraction instance. Otherwise this unchecked cast throws
                // ClassCastException, and nothing is sent.
                val interactionType = (event as GdprOnboardingUserInteraction).gdprInteractionType
                // Only SELECTION_ALL and SELECTION_NONE get fixed button labels,
                // "select_all_button" and "select_none_button". For every other interaction type
                // the snippet carries that type's entryString. So exactly one detail snippet is
                // added per event.
                when (interactionType) {
                    GdprInteractionType.SELECTION_ALL -> {
                        krakenV3UiInteractionEvent.snippets.add(
                            InteractionDetailsSnippet(
                                "gdpr_consent_submission",
                                "select_all_button"
                            )
                        )
                    }
                    GdprInteractionType.SELECTION_NONE -> {
                        krakenV3UiInteractionEvent.snippets.add(
                            InteractionDetailsSnippet(
                                "gdpr_consent_submission",
                                "select_none_button"
                            )
                        )
                    }
                    else -> {
                        krakenV3UiInteractionEvent.snippets.add(
                            InteractionDetailsSnippet(
                                "gdpr_consent_submission",
                                interactionType.entryString
                            )
                        )
                    }
                }
                // Unlike the snippet label, this attribute always takes entryString, even for
                // SELECTION_ALL and SELECTION_NONE. The raw selection is therefore recorded
                // alongside the button label.
                krakenV3UiInteractionEvent.putCustomAttribute(
                    "gdpr_selection",
                    interactionType.entryString
                )
            }.also {
                krakenV3Tracker.sendEvent(it)
            }
        }
    }
}
