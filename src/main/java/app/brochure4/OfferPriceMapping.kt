/*
 * Builds domain prices from a DealDto. toPriceDto gathers the price type, conditions and update
 * frequency, and calls toFormattedPrice, which turns min and max into display text and amounts.
 * toPriceType is also used inside toFormattedPrice to set the recommended-retail flag.
 */
package app.brochure4

import app.brochure9.Deal
import app.brochure9.Price
import app.brochure9.PriceType
import app.brochure9.UpdateFrequency
import com.taltatia.model.formatting.PriceFormatter

/**
 * Unknown or null type strings fall through to PriceType.OTHER rather than failing.
 */
fun DealDto.toPriceType(): PriceType = when (type) {
    "SPECIAL_PRICE" -> PriceType.SPECIAL_PRICE
    "REGULAR_PRICE" -> PriceType.REGULAR_PRICE
    "RECOMMENDED_RETAIL_PRICE" -> PriceType.RECOMMENDED_RETAIL_PRICE
    "SALES_PRICE" -> PriceType.SALES_PRICE
    else -> PriceType.OTHER
}

fun DealDto.toPriceDto(priceFormatter: PriceFormatter): Deal {
    // Enum valueOf throws IllegalArgumentException when frequency is not an exact UpdateFrequency
    // constant name.
    val updateFrequency = frequency?.let { UpdateFrequency.valueOf(it) }
    // Takes the first condition whose loyalty program has isCard true; the card flag and the
    // program name both come from that same condition.
    val loyaltyCondition = conditions?.firstOrNull { it.loyaltyProgramCondition?.isCard == true }
    val isLoyaltyCard = loyaltyCondition != null
    val loyaltyProgramName = loyaltyCondition?.loyaltyProgramCondition?.name
    // Uses the first condition with non-null other text; gives an empty string when conditions is
    // null or no condition has such text.
    val conditionTitle = conditions?.firstOrNull { it.other != null }?.other.orEmpty()
    return Deal(
        type = toPriceType(),
        description = description.orEmpty(),
        condition = conditionTitle,
        frequency = updateFrequency,
        requiresLoyaltyCard = isLoyaltyCard,
        loyaltyProgramName = loyaltyProgramName,
        price = toFormattedPrice(priceFormatter)
    )
}

fun DealDto.toFormattedPrice(priceFormatter: PriceFormatter): Price? {
    // Missing currency codes default to "EUR".
    val currencyCode = currencyCode ?: "EUR"

    val priceString = when {
        min != null && max != null -> {
            if (min == max) {
                priceFormatter.formatPrice(min, currencyCode)
            } else {
                val minString = priceFormatter.formatPrice(min, currencyCode)
                val maxString = priceFormatter.formatPrice(max, currencyCode)
                "$minString - $maxString"
            }
        }

        min != null -> {
            priceFormatter.formatPrice(min, currencyCode)
        }

        max != null -> {
            priceFormatter.formatPrice(max, currencyCode)
        }

        else -> {
            // With neither min nor max there is no price, so the whole function returns null.
            return null
        }
    }

    // Equal bounds fill only amount, other bounds fill minAmount and maxAmount: min 1, max 2 gives
    // minAmount 1, maxAmount 2; min 3, max 3 gives amount 3; min 1 alone gives minAmount 1.
    return Price(
        currencyCode = currencyCode,
        displayAmount = priceString.toString(),
        amount = min.takeIf { it != null && it == max },
        minAmount = min.takeIf { it != null && it != max },
        maxAmount = max.takeIf { it != null && it != min },
        unitPrice = unitPrice,
        isRecommendedRetailPrice = toPriceType() == PriceType.RECOMMENDED_RETAIL_PRICE,
    )
}
