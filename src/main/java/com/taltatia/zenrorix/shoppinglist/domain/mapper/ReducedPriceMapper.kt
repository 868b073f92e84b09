/*
 * Gives the offer's lowest discounted price (amount, else minAmount) only when it differs from the
 * regular price worked out by OriginalPriceMapper, and null otherwise.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.util.lowestDiscountedPrice
import com.taltatia.zenrorix.util.lowestRegularPrice

class ReducedPriceMapper(private val originalPriceMapper: OriginalPriceMapper) :
    Mapper<TrackableOffer, Double?> {

    override fun map(from: TrackableOffer): Double? {
        val originalPrice = originalPriceMapper.map(from.lowestRegularPrice)
        val discountedPrice = from.lowestDiscountedPrice

        // Example: regular 2.0 with discounted 2.0 yields null, while discounted 1.5 yields 1.5.
        return (discountedPrice?.amount ?: discountedPrice?.minAmount)
            .takeIf { originalPrice != it }
    }
}
