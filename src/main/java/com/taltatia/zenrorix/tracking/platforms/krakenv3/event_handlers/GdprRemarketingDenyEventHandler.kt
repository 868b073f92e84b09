/*
 * Reports a declined remarketing consent as a "ui_interaction" event through the KrakenV3 tracker.
 * It follows the accept handler step for step: create the event, attach the tracker's four shared
 * context snippets and an interaction snippet, add the consent name, then send.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprRemarketingDeny
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class GdprRemarketingDenyEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        // The base handler sees every event before the type filter below.
        super.handleEvent(event)
        when (event.type) {
            // An event of this type whose class is not GdprRemarketingDeny is dropped without
            // sending.
            TrackingEventType.GDPR_REMARKETING_DENY -> {
                (event as? GdprRemarketingDeny)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    // The screen id is the same as in the accept handler, and only the element id
                    // "deny_button" tells the two apart.
                    krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                            "gdpr_marketing_consent",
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
