package app.catalog.dto

import app.serialization.SerializedName

/**
 * The range of the number of contents found for the query.
 */
data class ContentCountDto(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int
)
