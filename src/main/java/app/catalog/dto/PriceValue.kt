/*
 * Minimum and maximum price bounds implementing PriceRange, read from the "min" and "max" keys.
 */
package app.catalog.dto

import app.serialization.SerializedName

data class PriceValue(
    @SerializedName("max") val max: Double,
    @SerializedName("min") val min: Double
) : PriceRange
