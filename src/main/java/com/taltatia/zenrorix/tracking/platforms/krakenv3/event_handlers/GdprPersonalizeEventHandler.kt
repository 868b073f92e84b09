/*
 * Sends a "ui_interaction" event for the personalize button on the consent screen, with the
 * tracker's app, geo, session and device snippets. An interaction detail is added whose feature
 * shows whether the screen appeared during onboarding. Other event types are dropped without
 * sending, as are matching types that are not GdprPersonalizeEvent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprPersonalizeEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprPersonalizeEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.GDPR_PERSONALIZE -> {
                // The cast comes before createEvent, so an event with the wrong class returns with
                // nothing built or sent.
                val personalizeEvent = event as? GdprPersonalizeEvent ?: return

                val krakenV3Event = krakenV3Tracker.createEvent("ui_interaction", event)
                krakenV3Event.snippets.apply {
                    add(krakenV3Tracker.appSnippet)
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    // The feature labels match the continue-button handler, so on the same screen
                    // only the element tells the two clicks apart.
                    add(InteractionDetailsSnippet(
                            feature = if (personalizeEvent.isOnboarding) "onboarding_gdpr_consent" else "gdpr_consent",
                            element = "personalize_button"
                        )
                    )
                }

                krakenV3Tracker.sendEvent(krakenV3Event)
            }
            else -> return
        }
    }
}
