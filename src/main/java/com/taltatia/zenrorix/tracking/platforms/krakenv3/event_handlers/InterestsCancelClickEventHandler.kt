/*
 * Reports the user closing the interests picker as a "ui_interaction" event through the KrakenV3
 * tracker. It creates the event and attaches the tracker's app, geo, privacy-aware session and
 * device snippets, plus an interaction snippet naming the picker's close button. Then it sends the
 * event. Unlike the consent handlers, it adds no custom attribute.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.interests.InterestsUserCancel
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class InterestsCancelClickEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            // The cast to InterestsUserCancel must also succeed. None of its fields are read, so
            // the cast only guards the send.
            TrackingEventType.INTERESTS_USER_CANCEL -> {
                (event as? InterestsUserCancel)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)

                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                            "interests_picker",
                            "close_button"
                        )
                    )
                    // Other event types reach the empty else branch and send nothing.
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }

            else -> {}
        }
    }
}
