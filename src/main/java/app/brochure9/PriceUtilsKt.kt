/*
 * Compares prices by their leading amount, and merges a list of prices into one display price that
 * holds either a single amount or a range.
 */
package app.brochure9

import com.taltatia.model.formatting.PriceFormatter

internal val priceTypes = listOf(PriceType.SPECIAL_PRICE, PriceType.SALES_PRICE)

/**
 * Uses amount, or else minAmount, on each side. For example, amount=5.0 matches minAmount=5.0, and
 * two prices with neither value also compare equal.
 */
fun Price.hasSameAmount(otherPrice: Price) = (amount ?: minAmount) == (otherPrice.amount ?: otherPrice.minAmount)

@Suppress("UnsafeCallOnNullableType")
fun List<Price>.selectDisplayPrice(priceFormatter: PriceFormatter): Price? {
    val filteredPrices = sortedBy { it.minAmount ?: it.amount }
    return when {
        filteredPrices.isEmpty() -> null
        filteredPrices.size == 1 -> filteredPrices.first()
        else -> {
            // This is the lowest-starting entry of the ascending sort, and its currency and
            // recommended-retail flag carry into the merged price.
            val highest = filteredPrices.first() // For currency and recommended retail
            val max = filteredPrices.sortedByDescending { it.maxAmount ?: it.amount }
            val lowest = filteredPrices.first().minAmount ?: filteredPrices.first().amount
            val highestAmount = max.first().maxAmount ?: max.first().amount
            // Takes the unit price from the earliest entry in ascending order that has a non-blank
            // one, or null.
            val unitPrice = filteredPrices.firstOrNull { it.unitPrice.isNullOrBlank().not() }?.unitPrice

            // Example: [amount 3.0] and [min 2.0, max 5.0] give lowest 2.0 and highestAmount 5.0,
            // which makes a range. Two prices of 3.0 collapse into one amount.
            if (lowest!! == highestAmount!!) {
                Price(
                    currencyCode = highest.currencyCode,
                    displayAmount = priceFormatter.formatPrice(lowest, highest.currencyCode).toString(),
                    amount = lowest,
                    unitPrice = unitPrice,
                    isRecommendedRetailPrice = highest.isRecommendedRetailPrice,
                )
            } else {
                Price(
                    currencyCode = highest.currencyCode,
                    displayAmount =
                        priceFormatter.formatPrice(lowest, highest.currencyCode)
                            .toString() + " - " + priceFormatter.formatPrice(
                            highestAmount,
                            highest.currencyCode,
                        ).toString(),
                    minAmount = lowest,
                    maxAmount = highestAmount,
                    unitPrice = unitPrice,
                    isRecommendedRetailPrice = highest.isRecommendedRetailPrice,
                )
            }
        }
    }
}
