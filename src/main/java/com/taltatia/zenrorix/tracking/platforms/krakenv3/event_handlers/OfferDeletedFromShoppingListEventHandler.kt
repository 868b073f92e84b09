/*
 * Turns a shopping-planner item deletion into a Kraken V3 "sl_item_delete" event and sends it
 * through the shared KrakenV3Tracker. The tracker creates the event and supplies the app, geo,
 * session and device snippets. This handler adds the item's content snippet, shopping-list details
 * and price attributes. It keeps no state, so each deletion is reported on its own.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemDeletedFromOfferEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ShoppingListEngagementDetailsSnippet

class OfferDeletedFromShoppingListEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    /**
     * Base handling runs for every incoming event before the type check. A send happens only for
     * SHOPPING_PLANNER_ITEM_DELETED events that are also ShoppingListItemDeletedFromOfferEvent
     * instances; every other event passes through without output.
     */
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.SHOPPING_PLANNER_ITEM_DELETED -> {
                (event as? ShoppingListItemDeletedFromOfferEvent)?.let {
                    with(krakenV3Tracker.createEvent("sl_item_delete", event)) {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        // A brochure id of zero or below means no content snippet at all. With
                        // brochureId 5 and offerId "abc", the content is offer "abc" whose parent
                        // is brochure "5". With a null offerId, the content is brochure "5" and
                        // both parent fields are null.
                        if (it.brochureId > 0) {
                            val contentType = if (it.offerId != null) ContentType.Offer
                            else ContentType.Brochure
                            snippets.add(
                                ContentEngagementSnippet(
                                    contentId = it.offerId ?: it.brochureId.toString(),
                                    contentType = contentType.krakenString,
                                    advertiserId = it.publisherId.toString(),
                                    parentContentId = if (it.offerId != null) it.brochureId.toString() else null,
                                    parentContentType = if (it.offerId != null) ContentType.Brochure.krakenString else null,
                                    pageNumber = it.pageNumber
                                )
                            )
                        }
                        snippets.add(ShoppingListEngagementDetailsSnippet(it.name, it.uuid, it.source.value))
                        // Each price is attached only when present and is converted to Double
                        // first, so a price of 2 is sent as "2.0".
                        it.regularPrice?.let { it1 -> putCustomAttribute("original_price", it1.toDouble().toString()) }
                        it.reducedPrice?.let { it1 -> putCustomAttribute("sales_price", it1.toDouble().toString()) }
                        krakenV3Tracker.sendEvent(this)
                    }
                }
            }
            else -> {}
        }
    }
}
