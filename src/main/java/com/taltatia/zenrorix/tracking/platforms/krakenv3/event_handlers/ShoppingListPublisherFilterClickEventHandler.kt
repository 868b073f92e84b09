/*
 * Tracks taps on the retailer tabs of the shopping list as a Kraken "ui_interaction" event. A null
 * publisher id means the "all retailers" tab. A real publisher id is used as the element name, and
 * two custom attributes are added as well. The shared app, geo, session and device snippets come
 * from the tracker, as in the other handlers.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListPublisherFilterClick
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class ShoppingListPublisherFilterClickEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        if (event.type !== TrackingEventType.SHOPPING_LIST_PUBLISHER_FILTER_CLICK) {
            return
        }

        (event as? ShoppingListPublisherFilterClick)?.let {
            val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
            // The element is the tapped publisher's id, or "all_retailer" when the id is null. A
            // tap on "all" therefore still yields a non-null element.
            krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                            feature = "sl_retailer_tab",
                            element = it.publisherId ?: "all_retailer"
                    )
            )
            // The publisher id and tab index are attached only for a specific retailer. For a
            // publisher "p1" on tab 2, the attributes are publisher_id=p1 and index=2. The "all"
            // tab sends neither attribute.
            if (it.publisherId != null) {
                krakenEvent.putCustomAttribute("publisher_id", it.publisherId)
                krakenEvent.putCustomAttribute("index", it.tabIndex)
            }
            // The event is sent for both kinds of tab tap, with or without the custom attributes.
            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
