package app.brochure9

import pricing.utils.getUnitPrice
import pricing.utils.sortedDiscountedPrices
import pricing.utils.sortedPrices
import pricing.utils.sortedRegularPrices

/**
 *  Returns the lowest discounted price
 *  or `null` if there is none
 */
fun Offer.lowestDiscountedPrice(): Price? =
    deals.sortedDiscountedPrices().firstOrNull()

/**
 *  Returns the lowest price (discounted or regular)
 */
fun Offer.lowestPrice(): Price? =
    deals.sortedPrices().firstOrNull()

/**
 *  Returns the lowest regular price (ignoring discounts)
 */
fun Offer.lowestRegularPrice(): Price? =
    deals.sortedRegularPrices().firstOrNull()


/**
 * Returns a String, not a Price, so it cannot be sorted or compared like the lowest-price helpers
 * above.
 */
fun Offer.unitPrice(): String? {
    return deals.getUnitPrice()
}
