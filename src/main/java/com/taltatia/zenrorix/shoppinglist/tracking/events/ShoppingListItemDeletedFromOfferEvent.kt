/*
 * Reports deleting an offer-based shopping-list item under SHOPPING_PLANNER_ITEM_DELETED.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * brochureId is required and is also passed to the parent constructor; offerId and publisherId
 * have no default, so callers must pass them even when null.
 */
data class ShoppingListItemDeletedFromOfferEvent(
    override val brochureId: Long,
    val itemId: Long,
    val name: String,
    val offerId: String?,
    val source: ShoppingListOfferEventSource,
    val publisherId: Long?,
    val pageNumber: Int? = null,
    val regularPrice: Double? = null,
    val reducedPrice: Double? = null,
    val uuid :String
): BrochureTrackingEvent(TrackingEventType.SHOPPING_PLANNER_ITEM_DELETED, brochureId)
