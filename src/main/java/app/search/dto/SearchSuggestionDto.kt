package app.search.dto

import app.serialization.SerializedName

/**
 * A search the response metadata suggests beside the results: the text to show, and the type
 * and value of the search it starts.
 */
data class SearchSuggestionDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String,
)
