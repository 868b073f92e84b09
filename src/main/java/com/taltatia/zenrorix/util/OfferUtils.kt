/*
 * Derives representative prices from an offer's deals. Each deal list is filtered by deal type,
 * its prices are sorted by their lower bound (minAmount for ranges, otherwise amount), and the
 * lowest or highest is taken as the first or last entry. The same three lookups are repeated for
 * Offer, TrackableOffer and OfferDetailsModel through their deals. toPriceRange instead folds a
 * list of prices into one Price, either a single amount or a formatted "min - max" range.
 */
package com.taltatia.zenrorix.util

import com.taltatia.common.text.PriceFormatter
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsModel
import com.taltatia.model.Deal
import com.taltatia.model.DealType
import com.taltatia.model.Offer
import com.taltatia.model.Price

/**
 * Deal types counted as discounted, read by both sortedDiscountedPrices and
 * getDiscountedPriceRange.
 */
private val discountedPricesTypes = listOf(DealType.SPECIAL_PRICE, DealType.SALES_PRICE)

val List<Deal>.sortedRegularPrices: List<Price>
    get() {
        // Prices with the same amount (minAmount when amount is null) keep only the first one, and
        // the ascending sort puts the cheapest first for the lowest* getters.
        return filter { it.type == DealType.REGULAR_PRICE }
            .mapNotNull { it.price }
            .distinctBy { it.amount ?: it.minAmount }
            .sortedBy { it.minAmount ?: it.amount }
    }

/**
 * No deduplication here, since toPriceRange merges every regular price into one Price and returns
 * null when there are none.
 */
fun List<Deal>.getRegularPriceRange(priceFormatter: PriceFormatter): Price? = filter { it.type == DealType.REGULAR_PRICE }
    .mapNotNull { it.price }
    .toPriceRange(priceFormatter)

val List<Deal>.sortedDiscountedPrices: List<Price>
    get() {
        return filter { it.type in discountedPricesTypes }
            .mapNotNull { it.price }
            .distinctBy { it.amount ?: it.minAmount }
            .sortedBy { it.minAmount ?: it.amount }
    }

fun List<Deal>.getDiscountedPriceRange(priceFormatter: PriceFormatter): Price? = filter { it.type in discountedPricesTypes }
    .mapNotNull { it.price }
    .toPriceRange(priceFormatter)

/**
 * Only OTHER deals are dropped and duplicates stay; a null sort key orders before any number.
 */
val List<Deal>.sortedPrices: List<Price>
    get() {
        return filter { it.type != DealType.OTHER }
            .mapNotNull { it.price }
            .sortedBy { if (it.isRange) it.minAmount else it.amount }
    }

val Offer.lowestDiscountedPrice: Price?
    get() {
        return deals.sortedDiscountedPrices.firstOrNull()
    }

val TrackableOffer.lowestDiscountedPrice: Price?
    get() {
        return deals.sortedDiscountedPrices.firstOrNull()
    }

val OfferDetailsModel.lowestDiscountedPrice: Price?
    get() {
        return deals.sortedDiscountedPrices.firstOrNull()
    }

/**
 * Prices are ranked by lower bound, so a range counts here by its minAmount, not its maxAmount.
 */
val Offer.highestPrice: Price?
    get() {
        return deals.sortedPrices.lastOrNull()
    }

val TrackableOffer.highestPrice: Price?
    get() {
        return deals.sortedPrices.lastOrNull()
    }

val OfferDetailsModel.highestPrice: Price?
    get() {
        return deals.sortedPrices.lastOrNull()
    }

val Offer.lowestPrice: Price?
    get() {
        return deals.sortedPrices.firstOrNull()
    }

val TrackableOffer.lowestPrice: Price?
    get() {
        return deals.sortedPrices.firstOrNull()
    }

val OfferDetailsModel.lowestPrice: Price?
    get() {
        return deals.sortedPrices.firstOrNull()
    }

val Offer.lowestRegularPrice: Price?
    get() {
        return deals.sortedRegularPrices.firstOrNull()
    }

val TrackableOffer.lowestRegularPrice: Price?
    get() {
        return deals.sortedRegularPrices.firstOrNull()
    }

val OfferDetailsModel.lowestRegularPrice: Price?
    get() {
        return deals.sortedRegularPrices.firstOrNull()
    }

/**
 * Two range prices with the same minAmount and no amount compare as equal even when their
 * maxAmount differs.
 */
fun Price.isSameValueAs(otherPrice: Price): Boolean =
    (amount ?: minAmount) == (otherPrice.amount ?: otherPrice.minAmount)

/**
 * Returns the optional price range from a list of prices
 */
fun List<Price>.toPriceRange(priceFormatter: PriceFormatter): Price? {
    // Ascending by lower bound, so the first entry holds the smallest minimum.
    val sortedByAmount = this.sortedBy { it.minAmount ?: it.amount }

    return when {
        sortedByAmount.isEmpty() -> {
            null
        }
        // A single price is returned unchanged, keeping its own display text and range fields.
        sortedByAmount.size == 1 -> {
            sortedByAmount.first()
        }
        else -> {
            // The result takes the currency of the cheapest entry.
            val currentCurrencyCode = sortedByAmount.first().currencyCode
            // Descending by upper bound, so the first entry holds the largest maximum; for prices
            // 5, 3-8 and 10, min is 3 and max is 10, giving "3 - 10".
            val priceList = sortedByAmount.sortedByDescending { it.maxAmount ?: it.amount }

            // Each price is expected to carry minAmount or amount.
            val minPrice = sortedByAmount.first().minAmount ?: sortedByAmount.first().amount!!
            val maxPrice = priceList.first().maxAmount ?: priceList.first().amount!!

            when {
                // Equal bounds, for example two prices of 4, give a plain amount of 4 with no
                // range fields.
                minPrice.compareTo(maxPrice) == 0 -> {
                    // range is with same value
                    Price(
                        currencyCode = currentCurrencyCode,
                        displayAmount = priceFormatter.formatPrice(
                            amount = minPrice,
                            currencyCode = currentCurrencyCode
                        ),
                        amount = minPrice
                    )
                }
                minPrice.compareTo(maxPrice) != 0 -> {
                    Price(
                        currencyCode = currentCurrencyCode,
                        displayAmount =
                        priceFormatter.formatPrice(
                            amount = minPrice,
                            currencyCode = currentCurrencyCode
                        ) + " - " +
                                priceFormatter.formatPrice(
                                    amount = maxPrice,
                                    currencyCode = currentCurrencyCode
                                ),
                        minAmount = minPrice,
                        maxAmount = maxPrice
                    )
                }
                else -> {
                    null
                }
            }
        }
    }
}
