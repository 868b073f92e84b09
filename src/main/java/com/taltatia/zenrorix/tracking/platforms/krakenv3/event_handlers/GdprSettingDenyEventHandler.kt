/*
 * Reports a denied consent from the onboarding consent settings as a "ui_interaction" event
 * through the KrakenV3 tracker. It follows the same steps as the settings allow handler: create
 * the event, attach snippets, add the consent name, send.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprSettingDeny
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class GdprSettingDenyEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        // Runs the base handler for every event, whether it matches or not.
        super.handleEvent(event)
        when (event.type) {
            // Only GDPR_CONSENT_DENY events that are also GdprSettingDeny instances are sent.
            // Anything else falls through to the empty else branch.
            TrackingEventType.GDPR_CONSENT_DENY -> {
                (event as? GdprSettingDeny)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    // Shares the "onboarding_gdpr_consent_settings" screen id with the allow
                    // handler, and "deny_button" marks the refusal.
                    krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                            "onboarding_gdpr_consent_settings",
                            "deny_button"
                        )
                    )
                    krakenEvent.putCustomAttribute("consent_name", it.consentName)
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }

            else -> {}
        }
    }
}
