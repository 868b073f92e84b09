/*
 * Records an offer-linked item unchecked on the shopping list as a plain tracking event.
 */
package app.tracking.events4

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.ShoppingListItemId
import com.taltatia.common.event.TrackingEvent

/**
 * Has the same fields as the checked event; brochureId is nullable and there is no source
 * placement, unlike the added and deleted events.
 */
data class ShoppingListItemUncheckedFromOfferEvent(
    val itemId: ShoppingListItemId,
    val offerId: OfferId?,
    val name: String,
    val publisherId: PublisherId?,
    val brochureId: BrochureId?,
    val pageNumber: Int?,
    val regularPrice: Double?,
    val reducedPrice: Double?,
    val uuid: String
) : TrackingEvent()
