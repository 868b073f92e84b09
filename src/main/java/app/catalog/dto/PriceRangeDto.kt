package app.catalog.dto

import app.serialization.SerializedName

/**
 * The lowest and highest price of the price filter that the response offers.
 */
data class PriceRangeDto(
    @SerializedName("min") val min: Double,
    @SerializedName("max") val max: Double
)
