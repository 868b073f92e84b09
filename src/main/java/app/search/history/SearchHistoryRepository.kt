/*
 * Keeps a search history on top of a store, and repeated queries are counted rather than stored
 * twice. All other calls pass straight through to the store.
 */
package app.search.history

import java.time.LocalDateTime
import search.history.SearchHistoryRepository as SearchHistoryDatabase
import search.history3.SearchHistoryQuery

public class SearchHistoryRepository(
    private val searchHistoryDatabase: SearchHistoryDatabase
) {

    public suspend fun saveQuery(query: String) {
        val history = searchHistoryDatabase.findQuery(query)

        // A query without an entry is saved as new, and the early return skips saveSearch. A
        // repeat updates the entry's count and time instead, so an entry with count 3 is saved
        // with count 4 and the current local time.
        val saveSearch = if (history == null) {
            // Nothing is found; save the query
            searchHistoryDatabase.saveQuery(query)
            return
        } else {
            // In case of the result, just update its count and lastQueryDateTime
            val count = history.count + 1
            val lastQueryDateTime = LocalDateTime.now()

            history.copy(
                count = count,
                lastQueryDateTime = lastQueryDateTime
            )
        }
        searchHistoryDatabase.saveSearch(saveSearch)
    }

    public suspend fun getHistoryItems(query: String, count: Int): List<SearchHistoryQuery> {
        return searchHistoryDatabase.getSuggestions(query, count)
    }

    public suspend fun deleteHistoryItem(id: String) {
        searchHistoryDatabase.deleteQueryById(id)
    }

    public suspend fun clearHistory() {
        searchHistoryDatabase.clearHistory()
    }

    public companion object
}
