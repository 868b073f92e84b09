package app.search

import com.taltatia.common.event.TrackingEvent

/**
 * A search the user triggered: its query and id, how it was entered and, for a search started
 * from the suggestions after an earlier search, that earlier search and the suggestions shown.
 */
data class SearchEvent(
    val query: String,
    val searchId: String,
    val entryPoint: SearchEntryPoint? = null,
    val inputMethod: InputMethod? = null,
    val referer: String? = null,
    val preSearchId: String? = null,
    val preSearchQuery: String? = null,
    val postSearchSuggestionId: String? = null,
    val postSearchSuggestionQueries: List<String>? = null,
    val postSearchSuggestionCount: Int? = null,
) : TrackingEvent()
