/*
 * Tracks which delete-menu control was pressed, under SHOPPING_LIST_MENU_DELETE.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class ShoppingListMenuDelete(
    val element: Element
) : TrackingEvent(TrackingEventType.SHOPPING_LIST_MENU_DELETE) {

    /**
     * CANCEL_BUTTON is reported through the same event type as the delete choices.
     */
    enum class Element {
        DELETE_MENU_BUTTON,
        DELETE_EXPIRED_OFFERS_BUTTON,
        DELETE_ARCHIVED_BUTTON,
        DELETE_ALL_BUTTON,
        CANCEL_BUTTON,
    }
}
