package search

/**
 * One row of the search suggestions: a query to search for, or (type CATEGORY) the title of the
 * group that follows. showDeleteAll marks a history group title, which offers to clear the
 * history.
 */
data class SearchSuggestion(
    val query: String,
    val type: SearchItemType,
    val showDeleteAll: Boolean = false,
)
