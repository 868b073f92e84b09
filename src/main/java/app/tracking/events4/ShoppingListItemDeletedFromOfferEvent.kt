/*
 * Records removal of an offer-linked item from the shopping list as a brochure event keyed by
 * brochureId.
 */
package app.tracking.events4

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.ShoppingListItemId
import app.tracking.event.BrochureEvent

/**
 * Has the same fields as the added-from-offer event, but its nullable fields have no defaults, so
 * callers pass null explicitly.
 */
data class ShoppingListItemDeletedFromOfferEvent(
    override val brochureId: BrochureId,
    val itemId: ShoppingListItemId,
    val name: String,
    val offerId: OfferId?,
    val source: OfferPlacement,
    val publisherId: PublisherId?,
    val pageNumber: Int?,
    val regularPrice: Double?,
    val reducedPrice: Double?,
    val uuid: String
) : BrochureEvent(brochureId)
