/*
 * Turns a DealDto into a TypedPrice. It builds the display text with the supplied PriceFormatter
 * and maps the type string onto PriceType.
 */
package app.catalog.dto

import app.brochure9.Price
import app.brochure9.PriceType
import app.brochure9.TypedPrice
import com.taltatia.model.formatting.PriceFormatter

fun DealDto.toPriceModel(priceFormatter: PriceFormatter): TypedPrice {
    // A missing currency code falls back to EUR, both for formatting and in the resulting Price.
    val currencyCode = currencyCode ?: "EUR"
    // A range sets minAmount and maxAmount and leaves amount null. A single price sets only amount.
    val isRange = max != min

    // For example, min 1.0 and max 2.5 give the two formatted amounts joined by " - ", while min
    // 1.99 and max 1.99 give one formatted amount.
    val value: String = when {
        min.compareTo(max) == 0 -> priceFormatter.formatPrice(min.toDouble(), currencyCode)
            .toString()

        else -> {
            val minValue = priceFormatter.formatPrice(min.toDouble(), currencyCode)
            val maxValue = priceFormatter.formatPrice(max.toDouble(), currencyCode)
            "$minValue - $maxValue"
        }
    }

    // Any type string outside the four known ones becomes OTHER. isRecommendedRetailPrice is true
    // only for RECOMMENDED_RETAIL_PRICE.
    return TypedPrice(
        price = Price(
            currencyCode = currencyCode,
            displayAmount = value,
            amount = if (isRange) null else min,
            minAmount = if (isRange) min else null,
            maxAmount = if (isRange) max else null,
            unitPrice = priceByBaseUnit,
            isRecommendedRetailPrice = type == "RECOMMENDED_RETAIL_PRICE"
        ),
        type = when (type) {
            "REGULAR_PRICE" -> PriceType.REGULAR_PRICE
            "SPECIAL_PRICE" -> PriceType.SPECIAL_PRICE
            "SALES_PRICE" -> PriceType.SALES_PRICE
            "RECOMMENDED_RETAIL_PRICE" -> PriceType.RECOMMENDED_RETAIL_PRICE
            else -> PriceType.OTHER
        }
    )
}
