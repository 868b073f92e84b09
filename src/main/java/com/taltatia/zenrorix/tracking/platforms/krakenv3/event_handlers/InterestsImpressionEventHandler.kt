/*
 * Reports the interests picker becoming visible as a "ui_impression" event through the KrakenV3
 * tracker. The event gets the tracker's app, geo, privacy-aware session and device snippets, plus
 * an impression snippet carrying the picker's shelf position, and is then sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.interests.InterestsVisible
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class InterestsImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            // An event that is not an InterestsVisible of this type sends nothing.
            TrackingEventType.INTERESTS_VISIBLE -> {
                (event as? InterestsVisible)?.let {
                    // Uses the "ui_impression" event name, unlike the "ui_interaction" name the
                    // sibling handlers use.
                    val krakenEvent = krakenV3Tracker.createEvent("ui_impression", event)

                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    // The shelf position comes from the cast event and is passed on as the text
                    // that toString() gives.
                    krakenEvent.snippets.add(
                        UiImpressionDetailsSnippet(
                            "interests_picker",
                            it.positionInShelf.toString()
                        )
                    )
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }

            else -> {}
        }
    }
}
