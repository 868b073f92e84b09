/*
 * Tracks a tap on the store locator in the shopping planner as a Kraken "ui_interaction" event. It
 * attaches the tracker's shared snippets and a fixed interaction snippet. It also adds an
 * engagement snippet that carries only the publisher id, with every other field null. Any other
 * event type or class is ignored.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListStoreFinderClick
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class ShoppingListStoreFinderClickEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // This is the early exit for every event type other than the store-finder click.
        if (event.type !== TrackingEventType.SHOPPING_LIST_STORE_FINDER_CLICK) {
            return
        }

        (event as? ShoppingListStoreFinderClick)?.let {
            // The body runs only when the event really is a ShoppingListStoreFinderClick, which
            // supplies the publisher id.
            val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The feature and element are fixed strings, so every store-finder tap reports the
            // same interaction.
            krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                            feature = "shopping_planner",
                            element = "store_locator"
                    )
            )
            // The arguments are positional, so the publisher id goes into whichever parameter is
            // third in ContentEngagementSnippet's declaration. Reordering those parameters would
            // quietly move it. All six other parameters are null.
            krakenEvent.snippets.add(
                    ContentEngagementSnippet(
                            null, null, it.publisherId, null, null, null, null
                    )
            )
            // The event is sent once all snippets have been added.
            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
