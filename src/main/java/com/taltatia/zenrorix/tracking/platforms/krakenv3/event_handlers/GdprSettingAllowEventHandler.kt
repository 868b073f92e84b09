/*
 * Reports an allowed consent from the onboarding consent settings as a "ui_interaction" event and
 * sends it through the KrakenV3 tracker. The handler creates the event and attaches the tracker's
 * app, geo, privacy-aware session and device snippets. It then adds an interaction snippet for the
 * settings screen and the consent name, and sends the event.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprSettingAllow
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class GdprSettingAllowEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            // The type tag here is GDPR_CONSENT_ALLOW, while the cast targets GdprSettingAllow.
            // Both must match or nothing is sent.
            TrackingEventType.GDPR_CONSENT_ALLOW -> {
                (event as? GdprSettingAllow)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                            "onboarding_gdpr_consent_settings",
                            "allow_button"
                        )
                    )
                    krakenEvent.putCustomAttribute("consent_name", it.consentName)
                    // Sending comes last, after every snippet and the attribute are in place.
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }

            else -> {}
        }
    }
}
