/*
 * Turns a shopping-list item added from a brochure into a "brochure_view_update" event and sends
 * it through the shared KrakenV3Tracker, ignoring every other event type. The handler keeps no
 * state between calls, so each matching event leads to one send.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemAdded
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.DeviceSnippet

class LegacyOfferClippedEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        // Every event goes to the base handler before the type filter below.
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.SHOPPING_LIST_ITEM_ADDED -> {
                // Both the type tag and the runtime class must match. The safe cast also
                // smart-casts event, so item, brochureEngagementId and viewMode can be read below.
                // A mismatched class sends nothing.
                if (event as? ShoppingListItemAdded != null) {
                    krakenV3Tracker.createEvent("brochure_view_update", event).apply {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.defaultGeoOverrideSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(DeviceSnippet())
                        putCustomAttribute("offer_name", event.item.title)
                        putCustomAttribute("brochure_viewer_type", "non_sio")
                        // A missing clipping page number falls back to 0 before the shift, so null
                        // gives page 1 and a stored page 4 gives page 5. The brochureId is sent as
                        // a string.
                        snippets.add(
                            BrochureEngagementDetailsSnippet(
                                engagementId = event.brochureEngagementId,
                                interactionType = "shopping_list_add",
                                // page numbers are reported 1-based
                                pageNum = intArrayOf((event.item.clipping.pageNumber
                                    ?: 0) + 1),
                                brochureId = event.item.clipping.brochureId.toString(),
                                brochureType = "regular",
                                viewMode = event.viewMode
                            )
                        )
                    }.also {
                        // Sent only after the apply block has attached every snippet and
                        // attribute.
                        krakenV3Tracker.sendEvent(it)
                    }
                }
            }

            else -> {}
        }
    }
}
