/*
 * Returns the regular price range of a list of deals only when a discounted range also exists and
 * differs from it, so there is a regular price to show beside the discount.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.util.getDiscountedPriceRange
import com.taltatia.zenrorix.util.getRegularPriceRange
import com.taltatia.model.Deal
import com.taltatia.model.Price

class RegularPriceMapper(private val priceFormatter: PriceFormatter) : Mapper<List<Deal>, Price?> {
    override fun map(from: List<Deal>): Price? {
        val regularPriceRange = from.getRegularPriceRange(priceFormatter)
        val discountedPriceRange = from.getDiscountedPriceRange(priceFormatter)

        val referencePriceWithEqualQuantity = discountedPriceRange ?: regularPriceRange
        // Example: with no discounted range the reference equals the regular range, so null is
        // returned.
        return if (referencePriceWithEqualQuantity == regularPriceRange) null else regularPriceRange
    }
}
