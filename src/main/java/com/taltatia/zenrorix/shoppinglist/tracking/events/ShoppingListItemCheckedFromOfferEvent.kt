/*
 * Carries a checked shopping-list item as a tracking event of type SHOPPING_LIST_ITEM_CHECKED.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Only itemId, name and uuid must be given; the other fields default to null.
 */
data class ShoppingListItemCheckedFromOfferEvent(
    val itemId: Long,
    val offerId: String? = null,
    val name: String,
    val publisherId: Long? = null,
    val brochureId: Long? = null,
    val pageNumber: Int? = null,
    val regularPrice: Double? = null,
    val reducedPrice: Double? = null,
    val uuid: String
): TrackingEvent(TrackingEventType.SHOPPING_LIST_ITEM_CHECKED)
