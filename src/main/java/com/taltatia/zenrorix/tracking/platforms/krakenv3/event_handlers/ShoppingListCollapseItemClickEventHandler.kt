/*
 * Reports a SHOPPING_LIST_COLLAPSE_ITEMS_CLICK tracking event as a "ui_interaction" Kraken event
 * and sends it. The event carries the tracker's shared app, geo, user-session and device snippets
 * plus an interaction snippet naming the shopping planner's checked-items toggle.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class ShoppingListCollapseItemClickEventHandler(private val krakenV3Tracker: KrakenV3Tracker) :
    TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // Every other event type returns here after base handling. The event is never cast, so an
        // event of any class with this type is reported.
        if (event.type != TrackingEventType.SHOPPING_LIST_COLLAPSE_ITEMS_CLICK) return

        // Kraken Event
        val krakenEvent = krakenV3Tracker.createEvent(
            eventName = "ui_interaction",
            trackingEvent = event
        )
        krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
        krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
        // Only feature and element are passed, so unlike the offer-scroll handler, no action is
        // set here.
        krakenEvent.snippets.add(
            InteractionDetailsSnippet(
                feature = "shopping_planner",
                element = "toggle_checked_items"
            )
        )

        krakenV3Tracker.sendEvent(krakenEvent)
    }
}
