package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * A tap on the shopping planner's search field. Has no fields; only the event type is sent.
 */
class ShoppingListTapOnSearch : TrackingEvent(TrackingEventType.SHOPPING_LIST_TAP_ON_SEARCH)
