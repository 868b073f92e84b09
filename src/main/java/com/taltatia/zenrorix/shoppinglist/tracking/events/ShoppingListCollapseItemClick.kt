/*
 * Defines an OFFER-free tracking event with no fields, of type SHOPPING_LIST_COLLAPSE_ITEMS_CLICK.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ShoppingListCollapseItemClick : TrackingEvent(TrackingEventType.SHOPPING_LIST_COLLAPSE_ITEMS_CLICK)
