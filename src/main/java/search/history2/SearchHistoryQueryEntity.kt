/*
 * Holds one stored search query with its use count and its latest use time.
 */
package search.history2

import java.time.LocalDateTime

data class SearchHistoryQueryEntity(
    val id: Int,
    val query: String,
    val count: Int,
    val lastQueryDateTime: LocalDateTime
)
