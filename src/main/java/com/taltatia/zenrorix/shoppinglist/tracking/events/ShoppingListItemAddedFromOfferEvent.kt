/*
 * Defines the SHOPPING_PLANNER_ITEM_ADDED event. brochureId overrides the parent property and is
 * also passed to its constructor. The offer, publisher, page and price fields default to null.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class ShoppingListItemAddedFromOfferEvent(
    override val brochureId: Long,
    val itemId: Long,
    val name: String,
    val offerId: String?= null,
    val source: ShoppingListOfferEventSource,
    val publisherId: Long? = null,
    val pageNumber: Int? = null,
    val regularPrice: Double? = null,
    val reducedPrice: Double? = null,
    val uuid: String
) : BrochureTrackingEvent(TrackingEventType.SHOPPING_PLANNER_ITEM_ADDED, brochureId)
