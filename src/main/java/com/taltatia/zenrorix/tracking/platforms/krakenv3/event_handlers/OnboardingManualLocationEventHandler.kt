/*
 * Reports a manual-location choice made during onboarding as a KrakenV3 "ui_interaction" event.
 * Only events typed ONBOARDING_MANUAL_LOCATION that are also OnboardingManualLocationEvent
 * instances are handled. The event created by the tracker gets the screen snippet and the common
 * snippets. It then gets an interaction snippet, and the tracker sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.OnboardingManualLocationEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class OnboardingManualLocationEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.ONBOARDING_MANUAL_LOCATION -> {
                // A matching type with a different class ends handling here without sending.
                event as? OnboardingManualLocationEvent ?: return
                with(krakenV3Tracker.createEvent("ui_interaction", event)) {
                    snippets.add(krakenV3Tracker.screenSnippet)
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // Shares the feature "onboarding_location" with the opt-in handler, so the two
                    // are told apart by the element, taken from the event type's entryString. The
                    // third argument is fixed to "click".
                    snippets.add(InteractionDetailsSnippet(
                            "onboarding_location",
                            event.eventType.entryString,
                            "click"
                        ))

                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
