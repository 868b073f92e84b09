/*
 * Turns a checked shopping-list item that came from an offer into an "sl_item_check" event for the
 * Kraken tracker and sends it. Only SHOPPING_LIST_ITEM_CHECKED events whose class is
 * ShoppingListItemCheckedFromOfferEvent produce output, and every other event is ignored. The
 * tracker creates the event and its shared app, geo, session and device snippets are attached.
 * Item-specific snippets and optional price attributes follow, and then the event is sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemCheckedFromOfferEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ShoppingListEngagementDetailsSnippet

internal class OfferCheckedFromShoppingListEventHandler(private val krakenV3Tracker: KrakenV3Tracker) :
    TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.SHOPPING_LIST_ITEM_CHECKED -> {
                (event as? ShoppingListItemCheckedFromOfferEvent)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent(
                        eventName = "sl_item_check",
                        trackingEvent = event
                    )
                    krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    // Content engagement is reported only when a brochure id exists. With an offer
                    // id, the offer is the content and the brochure is its parent. Without one,
                    // the brochure itself is the content and the parent fields stay null: offerId
                    // null and brochureId 42 give contentId "42" of type Brochure.
                    it.brochureId?.let { brochureId ->
                        krakenEvent.snippets.add(
                            ContentEngagementSnippet(
                                contentId = it.offerId ?: brochureId.toString(),
                                contentType = (if (it.offerId != null) ContentType.Offer else ContentType.Brochure).krakenString,
                                advertiserId = it.publisherId?.toString(),
                                parentContentId = if (it.offerId != null) brochureId.toString() else null,
                                parentContentType = if (it.offerId != null) ContentType.Brochure.krakenString else null,
                                pageNumber = it.pageNumber
                            )
                        )
                    }
                    krakenEvent.snippets.add(
                        ShoppingListEngagementDetailsSnippet(
                            itemName = it.name,
                            uuid = it.uuid
                        )
                    )
                    // Each price attribute is set only when that price is present. The value is
                    // sent as a Double string, so a price of 2 becomes "2.0".
                    it.regularPrice?.let { price -> krakenEvent.putCustomAttribute("original_price", price.toDouble().toString()) }
                    it.reducedPrice?.let { price -> krakenEvent.putCustomAttribute("sales_price", price.toDouble().toString()) }
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }
            else -> {}
        }
    }
}
