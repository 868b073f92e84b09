/*
 * Records an offer-linked item checked off the shopping list as a plain tracking event.
 */
package app.tracking.events4

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.ShoppingListItemId
import com.taltatia.common.event.TrackingEvent

/**
 * Unlike the added and deleted events, brochureId is nullable here and no field has a default, so
 * every value must be passed.
 */
data class ShoppingListItemCheckedFromOfferEvent(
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
