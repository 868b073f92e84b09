package search.ui

import app.search.history.SearchHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records a submitted query in the search history. The write runs in the use-case scope, so it
 * finishes even when the search that asked for it is cancelled.
 */
class SearchViewModel(
    private val searchHistoryInteractor: SearchHistoryRepository,
    private val scope: CoroutineScope,
) {
    suspend fun updateSearchHistory(query: String) {
        scope.launch { searchHistoryInteractor.saveQuery(query) }.join()
    }
}
