/*
 * The request body for one search filter: its name plus a PriceRange value produced by
 * toFilterBody.
 */
package app.catalog.dto

import app.serialization.SerializedName

data class FilterBodyDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: PriceRange
)
