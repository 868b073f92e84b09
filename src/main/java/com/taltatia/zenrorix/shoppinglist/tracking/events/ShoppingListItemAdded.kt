/*
 * Defines the tracking event for an item added to the shopping list. It carries the stored item
 * model, the list size, the source, a brochure engagement id and the view mode.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel

data class ShoppingListItemAdded(
        val item: ShoppingListItemDatabaseModel,
        val shoppingListSize: Int,
        val source: String,
        val brochureEngagementId: String,
        val viewMode: String
) : TrackingEvent(TrackingEventType.SHOPPING_LIST_ITEM_ADDED) {
    companion object {
        /**
         * This is exposed to Java as a static method. It sets shoppingListSize and source itself
         * and passes the other arguments through unchanged.
         */
        @JvmStatic
        fun createFromNewClipping(
                item: ShoppingListItemDatabaseModel,
                brochureEngagementId: String,
                viewMode: String
        ): ShoppingListItemAdded {
            // A new clipping always reports a list size of 1 and the fixed source
            // "quamebex".
            return ShoppingListItemAdded(item, 1, "quamebex", brochureEngagementId, viewMode)
        }
    }
}
