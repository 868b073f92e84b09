/*
 * Counterpart of the checked-item event for unchecking, sent under the
 * SHOPPING_LIST_ITEM_UNCHECKED tracking type.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Has the same fields as the checked event; only itemId, name and uuid lack null defaults.
 */
data class ShoppingListItemUncheckedFromOfferEvent(
    val itemId: Long,
    val offerId: String? = null,
    val name: String,
    val publisherId: Long? = null,
    val brochureId: Long? = null,
    val pageNumber: Int? = null,
    val regularPrice: Double? = null,
    val reducedPrice: Double? = null,
    val uuid : String
): TrackingEvent(TrackingEventType.SHOPPING_LIST_ITEM_UNCHECKED)
