/*
 * Carries the details of one item added to a shopping list, sent as a tracking event.
 */
package app.tracking.events4

import app.brochure9.BrochureId
import com.taltatia.common.event.TrackingEvent

/**
 * Clipping page and brochure are nullable, so an addition can be recorded without any clipping.
 */
data class ShoppingListItemAdded(
    val itemTitle: String,
    val clippingPageNumber: Int?,
    val clippingBrochureId: BrochureId?,
    val shoppingListSize: Int,
    val source: String,
    val brochureEngagementId: String,
    val viewMode: String
) : TrackingEvent()
