package app.catalog.dto

import app.serialization.SerializedName

/**
 * A sort the search service offers; sortType is its wire name ("relevance", "price",
 * "validityEnd").
 */
data class SortDto(
    @SerializedName("sortType") val sortType: String
)
