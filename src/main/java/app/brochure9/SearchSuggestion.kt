package app.brochure9

/**
 * A search the backend suggests beside the results: the text to show, and the type and value of
 * the search it starts.
 */
data class SearchSuggestion(
    val text: String,
    val type: String,
    val value: String,
)
