/*
 * Returns the price's amount, else its minAmount, else null, including for a null price.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.model.Price

class OriginalPriceMapper : Mapper<Price?, Double?> {

    override fun map(from: Price?): Double? {
        return from?.amount ?: from?.minAmount
    }
}
