package app.shoppinglist.domain

import app.brochure9.AdImage

/**
 * It's an item in a shopping list having a clipped offer attached. It provides an image of the item.
 */
sealed interface ClippedItem {
    val image: AdImage
    /**
     * Offer narrows this to PricedOffer, Bookmark to BrochureSourcedOffer.
     */
    val clipping: BrochureOffer
}
