/*
 * Turns an accepted remarketing consent into a "ui_interaction" event for the KrakenV3 tracker and
 * sends it. The tracker creates the event. The handler then attaches the tracker's shared app,
 * geo, privacy-aware session and device snippets, adds an interaction snippet, tags the event with
 * the consent name and only then sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprRemarketingAllow
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class GdprRemarketingAllowEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            // Both the type tag and the class must match, otherwise nothing is sent. Every other
            // type also sends nothing, through the empty else branch.
            TrackingEventType.GDPR_REMARKETING_ALLOW -> {
                (event as? GdprRemarketingAllow)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                            "gdpr_marketing_consent",
                            "accept_button"
                        )
                    )
                    // The consent name is read from the cast event, so it is only reachable inside
                    // the let block.
                    krakenEvent.putCustomAttribute("consent_name", it.consentName)
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }

            else -> {}
        }
    }
}
