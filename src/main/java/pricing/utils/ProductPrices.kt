package pricing.utils

import app.brochure9.Price
import app.brochure9.PriceType.OTHER
import app.brochure9.PriceType.RECOMMENDED_RETAIL_PRICE
import app.brochure9.PriceType.REGULAR_PRICE
import app.brochure9.TypedPrice
import app.brochure9.selectDisplayPrice as combine
import app.brochure9.priceTypes as discountedTypes
import com.taltatia.model.formatting.PriceFormatter

/**
 * Combines and formats all discounted prices of the list of prices.
 *
 * @return the combined price containing only discount prices and omitting the regular prices.
 */
fun <T : TypedPrice> List<T>.getDiscountPrice(
    priceFormatter: PriceFormatter,
): Price? = filter { it.type in discountedTypes }.mapNotNull { it.price }.combine(priceFormatter)

/**
 * Combines and formats all regular or recommended prices of the list of prices. This function emulates the fallback this priority:
 * RECOMMENDED_RETAIL_PRICE first, then REGULAR_PRICE.
 */
fun <T : TypedPrice> List<T>.getRecommendedOrRegularPrice(
    priceFormatter: PriceFormatter,
): Price? = filter { it.type == RECOMMENDED_RETAIL_PRICE }
        .ifEmpty { filter { it.type == REGULAR_PRICE } }
        .mapNotNull { it.price }
        .combine(priceFormatter)

/**
 * @return list of distinct discounted prices, sorted from the cheapest to the most expensive.
 */
fun <T : TypedPrice> List<T>.sortedDiscountedPrices(): List<Price> =
    filter { it.type in discountedTypes }
        .mapNotNull { it.price }
        .distinctBy { it.amount ?: it.minAmount }
        .sortedBy { it.amount ?: it.minAmount }

/**
 * @return list of prices, sorted from the cheapest to the most expensive. The amount, or the start of a range, is
 * used for the comparison.
 */
fun <T : TypedPrice> List<T>.sortedPrices(): List<Price> = filterNot { it.type == OTHER }
    .mapNotNull { it.price }
    .sortedBy { it.amount ?: it.minAmount }

/**
 * @return list of distinct regular prices, sorted from the cheapest to the most expensive. RECOMMENDED_RETAIL_PRICE has preference over
 * REGULAR_PRICE. So if there is at least one price tagged with RECOMMENDED_RETAIL_PRICE, then all regular prices
 * tagged with REGULAR_PRICE are ignored.
 */
fun <T : TypedPrice> List<T>.sortedRegularPrices(): List<Price> =
    filter { it.type == RECOMMENDED_RETAIL_PRICE }
        .ifEmpty { filter { it.type == REGULAR_PRICE } }
        .mapNotNull { it.price }
        .distinctBy { it.amount ?: it.minAmount }
        .sortedBy { it.amount ?: it.minAmount }

/**
 * @return the unit of the cheapest price that has a non-blank unit, or `null` if none of the prices have it defined.
 */
fun <T : TypedPrice> List<T>.getUnitPrice(): String? =
    sortedPrices().firstNotNullOfOrNull { it.unitPrice?.takeIf(String::isNotBlank) }

/**
 * @return the best price of the list of prices. This function emulates the fallback this priority:
 * discounted > RECOMMENDED_RETAIL_PRICE > REGULAR_PRICE.
 */
fun <T : TypedPrice> List<T>.getBestPrice(priceFormatter: PriceFormatter): Price? =
    getDiscountPrice(priceFormatter) ?: getRecommendedOrRegularPrice(priceFormatter)

/**
 * @return the alternative price to the product best price, if exists. For example if
 * best price is discounted, then the alternative price is regular or recommended. Otherwise returns `null`.
 */
fun <T : TypedPrice> List<T>.getAlternativePrice(priceFormatter: PriceFormatter): Price? {
    // Computed once and used both as the fallback for actualPrice and as the candidate result.
    val regularPrice = getRecommendedOrRegularPrice(priceFormatter)
    // Same priority as getBestPrice: combined discounted prices first, then recommended, then
    // regular.
    val actualPrice = getDiscountPrice(priceFormatter) ?: regularPrice
    // Returns null when there are no discounted prices, because actualPrice is then regularPrice
    // itself. It also returns null when the combined discount equals the regular price under ==.
    // Otherwise it returns the recommended or regular price shown next to the discount.
    return regularPrice?.takeUnless { actualPrice == it }
}
