package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * The store finder was opened from the shopping list for an item of the publisher [publisherId].
 */
class ShoppingListStoreFinderClick(
    val publisherId: String?,
) : TrackingEvent(TrackingEventType.SHOPPING_LIST_STORE_FINDER_CLICK)
