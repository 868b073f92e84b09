package search.ui

import app.search.history.SearchHistoryRepository

/**
 * Removes one entry of the search history; its id is the query text.
 */
class DeleteSearchHistoryItemUseCase(
    private val searchHistoryInteractor: SearchHistoryRepository,
) {
    suspend fun execute(id: String) {
        searchHistoryInteractor.deleteHistoryItem(id)
    }
}
