/*
 * Builds a Price from a deal's min and max amounts, with a formatted label and the currency code
 * (EUR when absent). When both bounds are missing the result is null. Equal or single bounds give
 * one formatted amount; differing bounds give "min - max".
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.DealNetworkModel
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.util.Mapper
import com.taltatia.model.Price

@ApplicationScope
class DealsToPriceMapper(private val priceFormatter: PriceFormatter) :
    Mapper<DealNetworkModel, Price?> {
    override fun map(from: DealNetworkModel): Price? {
        val currencyCode = from.currencyCode ?: "EUR"
        val min = from.min
        val max = from.max
        var priceString: String? = null

        if (min != null && max != null) {
            // compareTo tests numeric equality of the two bounds.
            priceString = if (min.compareTo(max) == 0) {
                priceFormatter.formatPrice(min.toDouble(), currencyCode)
            } else {
                priceFormatter.formatPrice(min.toDouble(), currencyCode) + " - " +
                        priceFormatter.formatPrice(max.toDouble(), currencyCode)
            }
        } else if (min != null) {
            priceString = priceFormatter.formatPrice(min.toDouble(), currencyCode)
        } else if (max != null) {
            priceString = priceFormatter.formatPrice(max.toDouble(), currencyCode)
        }

        return if (priceString == null) {
            null
        } else {
            // For min 15 and max 15, 15.0 goes in the third argument and the last two are null.
            // For min 10 and max 20, the third is null and the fourth and fifth get 10.0 and 20.0.
            val isPriceRange = from.max != from.min
            Price(
                from.currencyCode ?: "EUR",
                priceString,
                from.min?.toDouble()?.takeUnless { isPriceRange },
                from.min?.toDouble()?.takeIf { isPriceRange },
                from.max?.toDouble()?.takeIf { isPriceRange }
            )
        }
    }
}
