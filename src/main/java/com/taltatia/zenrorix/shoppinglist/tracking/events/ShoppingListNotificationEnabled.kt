/*
 * Tracking event of type SHOPPING_LIST_NOTIFICATION_ENABLED that carries the brochure, publisher
 * and page; offerId may be null.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ShoppingListNotificationEnabled(
    val offerId: String?,
    val brochureId: Long,
    val publisherId: String,
    val pageNumber: Int,
): TrackingEvent(TrackingEventType.SHOPPING_LIST_NOTIFICATION_ENABLED)
