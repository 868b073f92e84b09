/*
 * Turns a list of deals into one formatted price: the discounted price range if one exists, else
 * the regular price range, else null.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.util.getDiscountedPriceRange
import com.taltatia.zenrorix.util.getRegularPriceRange
import com.taltatia.model.Deal
import com.taltatia.model.Price

class DiscountedPriceMapper(private val priceFormatter: PriceFormatter) : Mapper<List<Deal>, Price?> {

    override fun map(from: List<Deal>): Price? {
        // The regular range is only computed when the discounted one comes back null.
        return from.getDiscountedPriceRange(priceFormatter)
            ?: from.getRegularPriceRange(priceFormatter)
    }
}
