/*
 * Sends a Kraken "ui_interaction" event when the search control in the shopping planner is tapped.
 * Only the event type is checked, with no cast, so no event-specific fields are read. The snippets
 * are the tracker's shared app, geo, session and device snippets plus a fixed interaction-details
 * snippet.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class ShoppingListTapOnSearchEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // A when with an empty else branch acts as a filter: every type other than the one listed
        // does nothing beyond the base handling above.
        when (event.type) {
            TrackingEventType.SHOPPING_LIST_TAP_ON_SEARCH -> {
                // The source event is passed to createEvent as it is, because nothing beyond its
                // type is needed here.
                val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
                krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                // The feature and element values are constants, so every search tap produces an
                // identical interaction snippet.
                krakenEvent.snippets.add(
                        InteractionDetailsSnippet(
                                feature = "shopping_planner",
                                element = "search_button",
                        )
                )

                // This is reached only for SHOPPING_LIST_TAP_ON_SEARCH events.
                krakenV3Tracker.sendEvent(krakenEvent)
            }
            else -> {
            }
        }
    }
}
