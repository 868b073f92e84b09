/*
 * Reports an item added to the shopping list from an offer or brochure as an "sl_item_add" event.
 * It attaches the tracker's shared snippets, plus a content snippet describing the offer or
 * brochure when a positive brochure id is present. It also attaches a shopping-list snippet naming
 * the item and any price attributes, then sends the event. No state is kept between calls.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemAddedFromOfferEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ShoppingListEngagementDetailsSnippet

class OfferAddedToShoppingListEventHandler(private val krakenV3Tracker: KrakenV3Tracker): TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            // Only ShoppingListItemAddedFromOfferEvent instances are reported under this tag. The
            // let below shadows event with the cast value so its fields can be read, and a
            // mismatched class sends nothing.
            TrackingEventType.SHOPPING_PLANNER_ITEM_ADDED -> {
                (event as? ShoppingListItemAddedFromOfferEvent)?.let { event ->
                    krakenV3Tracker.createEvent("sl_item_add", event).apply {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        // A brochureId of 0 or less leaves out the content snippet, while the
                        // shopping-list snippet is still added.
                        if (event.brochureId > 0) {
                            // With an offer id, the offer is the content and its brochure is the
                            // parent. For example, offerId "x" and brochureId 42 give content "x"
                            // of type Offer under parent "42" of type Brochure. Without an offer
                            // id, the content is "42" of type Brochure with no parent.
                            snippets.add(
                                ContentEngagementSnippet(
                                    contentId = event.offerId ?: event.brochureId.toString(),
                                    contentType = if (event.offerId != null) {
                                        ContentType.Offer.krakenString
                                    } else {
                                        ContentType.Brochure.krakenString
                                    },
                                    advertiserId = event.publisherId.toString(),
                                    parentContentId = if (event.offerId != null) {
                                        event.brochureId.toString()
                                    } else {
                                        null
                                    },
                                    parentContentType = if (event.offerId != null) {
                                        ContentType.Brochure.krakenString
                                    } else {
                                        null
                                    },
                                    pageNumber = event.pageNumber
                                )
                            )
                        }

                        // The item source is sent as the source's value field.
                        snippets.add(
                            ShoppingListEngagementDetailsSnippet(
                                itemName = event.name,
                                uuid = event.uuid,
                                itemSource = event.source.value
                            )
                        )
                        // Each price is sent only when present, written in its double form, so 2.5
                        // becomes "2.5". A missing price leaves that attribute out.
                        event.regularPrice?.let { regularPrice ->
                            putCustomAttribute("original_price", regularPrice.toDouble().toString())
                        }

                        event.reducedPrice?.let { reducedPrice ->
                            putCustomAttribute("sales_price", reducedPrice.toDouble().toString())
                        }
                    }.also {
                        // Sent only once every snippet and attribute is attached.
                        krakenV3Tracker.sendEvent(it)
                    }
                }
            }
            else -> {}
        }
    }
}
