/*
 * Maps a stored search-history row to the history3 domain query, dropping its id.
 */
package search.history2

fun SearchHistoryQueryEntity.toDomainModel() =
    search.history3.SearchHistoryQuery(
        query = query,
        count = count,
        lastQueryDateTime = lastQueryDateTime
    )
