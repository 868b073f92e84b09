/*
 * Forwards one call to the repository's clearHistory in the caller's coroutine.
 */
package search.ui

import app.search.history.SearchHistoryRepository

/**
 * Clears the whole search history.
 */
class DeleteSearchHistoryUseCase(
    private val searchHistoryInteractor: SearchHistoryRepository,
) {
    suspend fun execute() {
        searchHistoryInteractor.clearHistory()
    }
}
