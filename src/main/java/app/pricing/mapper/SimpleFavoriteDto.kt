/*
 * Serialized pair of a type string and a value string.
 */
package app.pricing.mapper

import app.serialization.SerializedName

data class SimpleFavoriteDto(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
)
