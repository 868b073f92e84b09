/*
 * Reports the user's answer to the onboarding location opt-in as a KrakenV3 "ui_interaction"
 * event. Only events typed ONBOARDING_LOCATION_OPT_IN that are also OnboardingOptinLocationEvent
 * instances are handled. The event created by the tracker gets the screen snippet and the common
 * snippets. It then gets an interaction snippet whose element comes from the event's location
 * event type, and the tracker sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.OnboardingOptinLocationEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class OnboardingLocationEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.ONBOARDING_LOCATION_OPT_IN -> {
                // A matching type with a different class ends handling here without sending.
                event as? OnboardingOptinLocationEvent ?: return
                with(krakenV3Tracker.createEvent("ui_interaction", event)) {
                    snippets.add(krakenV3Tracker.screenSnippet)
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // Only feature and element are passed, so the third parameter keeps whatever
                    // default InteractionDetailsSnippet declares. The manual-location handler uses
                    // the same feature name but passes "click" explicitly.
                    snippets.add(InteractionDetailsSnippet(
                            "onboarding_location",
                            event.locationEventType.entryString,
                    ))
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }

}
