package app.catalog.dto

import app.serialization.SerializedName

/**
 * A raw price entry. Equal min and max mean a single price, unequal ones a range, and type picks
 * the PriceType.
 */
data class DealDto(
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("max")
    val max: Double,
    @SerializedName("min")
    val min: Double,
    @SerializedName("priceByBaseUnit")
    val priceByBaseUnit: String,
    @SerializedName("type")
    val type: String,
)
