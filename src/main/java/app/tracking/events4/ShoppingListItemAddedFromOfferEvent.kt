/*
 * Records an offer-linked item added to the shopping list as a brochure event, passing brochureId
 * up to BrochureEvent.
 */
package app.tracking.events4

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.ShoppingListItemId
import app.tracking.event.BrochureEvent

/**
 * Only brochureId, itemId, name, source and uuid lack defaults, so callers must supply them; the
 * other offer fields default to null.
 */
data class ShoppingListItemAddedFromOfferEvent(
    override val brochureId: BrochureId,
    val itemId: ShoppingListItemId,
    val name: String,
    val offerId: OfferId? = null,
    val source: OfferPlacement,
    val publisherId: PublisherId? = null,
    val pageNumber: Int? = null,
    val regularPrice: Double? = null,
    val reducedPrice: Double? = null,
    val uuid: String
) : BrochureEvent(brochureId)
