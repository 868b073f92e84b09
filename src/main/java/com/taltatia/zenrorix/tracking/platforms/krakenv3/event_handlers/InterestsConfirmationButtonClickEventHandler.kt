/*
 * Reports a tap on the interests picker's confirmation button as a "ui_interaction" event and
 * sends it through the KrakenV3 tracker. It uses the same snippet set as the cancel handler, with
 * "confirmation_button" as the element id.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.interests.InterestsUserConfirmButton
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class InterestsConfirmationButtonClickEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        // The base handler runs for every event before the type check.
        super.handleEvent(event)
        when (event.type) {
            // Sends only when the type is INTERESTS_USER_CONFIRMATION_BUTTON and the event is an
            // InterestsUserConfirmButton. None of its fields are read, so no custom attribute is
            // added.
            TrackingEventType.INTERESTS_USER_CONFIRMATION_BUTTON -> {
                (event as? InterestsUserConfirmButton)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)

                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                            "interests_picker",
                            "confirmation_button"
                        )
                    )
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }

            else -> {}
        }
    }
}
