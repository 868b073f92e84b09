/*
 * Turns a shopping-list item uncheck that came from an offer or brochure into a Kraken v3
 * sl_item_uncheck event and sends it at once. The handler builds the event through KrakenV3Tracker
 * and attaches the tracker's shared app, geo, session and device snippets. It then adds content
 * and list-item snippets drawn from the event, and price attributes only when they are present.
 * All other event types are ignored.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemUncheckedFromOfferEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ShoppingListEngagementDetailsSnippet

class OfferUnCheckedFromShoppingListEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        // The base handler runs first for every event, before the type filter below.
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.SHOPPING_LIST_ITEM_UNCHECKED -> {
                // Matching on the type enum is not enough: an event of this type that is not a
                // ShoppingListItemUncheckedFromOfferEvent is dropped without sending.
                val event = event as? ShoppingListItemUncheckedFromOfferEvent ?: return
                krakenV3Tracker.createEvent("sl_item_uncheck", event).apply {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // Content engagement is only attached when a brochure is known. With offerId
                    // "o1" and brochureId 5 it reports content o1 of type Offer with parent 5 of
                    // type Brochure. With no offerId it reports content 5 of type Brochure and no
                    // parent.
                    if (event.brochureId != null) {
                        snippets.add(
                            ContentEngagementSnippet(
                                contentId = event.offerId ?: event.brochureId.toString(),
                                contentType = (if (event.offerId != null) ContentType.Offer else ContentType.Brochure).krakenString,
                                advertiserId = event.publisherId?.toString(),
                                parentContentId = if (event.offerId != null) event.brochureId.toString() else null,
                                parentContentType = if (event.offerId != null) ContentType.Brochure.krakenString else null,
                                pageNumber = event.pageNumber,
                            )
                        )
                    }
                    snippets.add(
                        ShoppingListEngagementDetailsSnippet(
                            itemName = event.name,
                            uuid = event.uuid,
                        )
                    )

                    // Each price is sent in its Double string form, so a value of 2 becomes "2.0";
                    // a null price leaves its attribute out entirely.
                    event.regularPrice?.let { price ->
                        this.putCustomAttribute(
                            "original_price",
                            price.toDouble().toString()
                        )

                    }
                    event.reducedPrice?.let { price ->
                        this.putCustomAttribute(
                            "sales_price",
                            price.toDouble().toString()
                        )

                    }
                    krakenV3Tracker.sendEvent(this)
                }
            }

            else -> {}
        }

    }
}
