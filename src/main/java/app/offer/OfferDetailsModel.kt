/*
 * Holds, as one immutable value, what is shown for a single offer: its identity and context,
 * publisher, images, linkouts, products, deals, shopping-list flag, priced clipping and optional
 * store.
 */
package app.offer

import app.brochure9.AdImage
import app.brochure9.Deal
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.OfferLinkout
import app.brochure9.Product
import app.brochure9.PublisherId
import app.shoppinglist.domain.BrochureOffer
import app.storefinder.StoreState

/**
 * Data class equality covers every field, so two models for the same offer that differ only in
 * isAddedToShoppingList compare unequal.
 */
data class OfferDetailsModel(
    val id: OfferId,
    val offerContext: OfferContext,
    val macroMessage: String?,
    val name: String,
    val images: List<AdImage>,
    val publisherId: PublisherId,
    val publisherName: String,
    val linkouts: List<OfferLinkout>,
    val products: List<Product>,
    val deals: List<Deal>,
    val isAddedToShoppingList: Boolean,
    val clipping: BrochureOffer.PricedOffer,
    val store: StoreState?,
)
