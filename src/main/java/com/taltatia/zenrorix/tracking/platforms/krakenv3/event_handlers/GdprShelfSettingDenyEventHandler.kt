/*
 * Reports that the user denied a single consent in the GDPR consent settings, as a KrakenV3
 * "ui_interaction" event. The event needs both the GDPR_SHELF_CONSENT_DENY type and the
 * GdprSettingDeny class. The event gets the base, app, user, device and detail snippet groups and
 * an "onboarding_gdpr_consent_settings"/"deny_button" detail snippet. It also gets a
 * "consent_name" attribute before it is sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprSettingDeny
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprShelfSettingDenyEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.GDPR_SHELF_CONSENT_DENY -> {
                // An event that has the deny type but is not a GdprSettingDeny is dropped without
                // an error. The smart cast here is what makes consentName readable below.
                if (event is GdprSettingDeny) {
                    krakenV3Tracker.createEvent("ui_interaction", event).also { krakenV3UiInteractionEvent ->
                        krakenV3UiInteractionEvent.snippets
                            .baseSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                            .appSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                            .userSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                            .deviceSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                            .detailSnippets(krakenV3Tracker, krakenV3UiInteractionEvent)
                            .add(
                                InteractionDetailsSnippet(
                                    "onboarding_gdpr_consent_settings",
                                    "deny_button"
                                )
                            )
                        // Every deny event carries the same button label, so this attribute
                        // records which consent was denied.
                        krakenV3UiInteractionEvent.putCustomAttribute("consent_name", event.consentName)
                    }.also { krakenV3Tracker.sendEvent(it) }

                }
            }
            else -> {}
        }
    }
}
