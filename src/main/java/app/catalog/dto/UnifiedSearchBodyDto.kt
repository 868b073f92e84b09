package app.catalog.dto

import app.serialization.SerializedName

/**
 * Search request body: coordinates, query text, filters, and sorts, with the sorts built by
 * toSortBody.
 */
internal data class UnifiedSearchBodyDto(
    @SerializedName("lat") private val lat: Double,
    @SerializedName("lng") private val lng: Double,
    @SerializedName("query") private val query: String,
    @SerializedName("filters") private val filters: List<FilterBodyDto>,
    @SerializedName("sorts") private val sorts: List<SortBodyDto>,
)
