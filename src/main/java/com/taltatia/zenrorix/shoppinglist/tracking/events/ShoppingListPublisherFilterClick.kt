package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * A retailer tab of the shopping list was selected; a null [publisherId] is the all-retailers tab.
 */
class ShoppingListPublisherFilterClick(
    retailerId: String?,
    tabPosition: Int,
) : TrackingEvent(TrackingEventType.SHOPPING_LIST_PUBLISHER_FILTER_CLICK) {
    val publisherId: String? = retailerId
    val tabIndex: Int = tabPosition
}
