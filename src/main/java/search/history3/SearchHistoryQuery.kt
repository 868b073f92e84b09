/*
 * Holds a search query with its use count and last search time.
 */
package search.history3

import java.time.LocalDateTime

data class SearchHistoryQuery(
    val query: String,
    val count: Int,
    val lastQueryDateTime: LocalDateTime
)
