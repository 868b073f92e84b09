/*
 * Converts a serialized deal into the domain Deal by mapping its type string, conditions and
 * loyalty data, while getPrice turns the optional min and max into a formatted Price or null.
 */
package com.taltatia.api.content.data.model

import com.taltatia.common.text.PriceFormatter
import app.serialization.SerializedName
import com.taltatia.model.Deal
import com.taltatia.model.DealType
import com.taltatia.model.Frequency
import com.taltatia.model.Price

data class DealNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String?,
    @SerializedName("conditions") val conditions: List<OfferConditionNetworkModel>?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("max") val max: Double?,
    @SerializedName("min") val min: Double?,
    @SerializedName("currencyCode") val currencyCode: String?
)

/**
 * Unknown type strings become DealType.OTHER, a frequency naming no Frequency constant makes
 * valueOf throw, and the loyalty name comes from the first condition whose isCard is true.
 */
internal fun DealNetworkModel.toDomain(priceFormatter: PriceFormatter): Deal = Deal(
    type = when (type) {
        "SPECIAL_PRICE" -> DealType.SPECIAL_PRICE
        "REGULAR_PRICE" -> DealType.REGULAR_PRICE
        "SALES_PRICE" -> DealType.SALES_PRICE
        else -> DealType.OTHER
    },
    description = description.orEmpty(),
    condition = conditions?.find { it.other != null }?.other ?: "",
    frequency = frequency?.let { Frequency.valueOf(it) },
    requiresLoyaltyCard = conditions?.find { it.loyaltyProgramCondition?.isCard == true } != null,
    loyaltyProgramName = conditions
        ?.find { it.loyaltyProgramCondition?.isCard == true }
        ?.loyaltyProgramCondition?.name,
    price = getPrice(priceFormatter),
)

/**
 * With min 1.99 and max 2.49 the display is formatPrice(1.99) + " - " + formatPrice(2.49), amount
 * is null, minAmount is 1.99 and maxAmount is 2.49; with both at 2.0 only amount is set.
 */
internal fun DealNetworkModel.getPrice(priceFormatter: PriceFormatter): Price? {
    val currencyCode = currencyCode ?: "EUR"

    val formattedDealPrice = if (min != null && max != null) {
        if (min.compareTo(max.toDouble()) == 0) {
            priceFormatter.formatPrice(min, currencyCode)
        } else {
            priceFormatter.formatPrice(min, currencyCode) + " - " +
                priceFormatter.formatPrice(max, currencyCode)
        }
    } else if (min != null) {
        priceFormatter.formatPrice(min, currencyCode)
    } else if (max != null) {
        priceFormatter.formatPrice(max, currencyCode)
    } else {
        // With neither bound there is no price at all.
        return null
    }

    // This is reached only with at least one bound set; if only min is set, max == min is false,
    // so min goes to minAmount and amount stays null.
    val exactPrice = if (max == min) {
        min
    } else {
        null
    }

    val minPrice = if (max != min) {
        min
    } else {
        null
    }

    val maxPrice = if (max != min) {
        max
    } else {
        null
    }

    return Price(
        currencyCode = currencyCode,
        displayAmount = formattedDealPrice,
        amount = exactPrice,
        minAmount = minPrice,
        maxAmount = maxPrice,
    )
}
