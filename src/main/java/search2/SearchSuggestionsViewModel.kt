/*
 * Keeps the search suggestions for a query in a state flow and forwards user actions to trackers.
 * Each load cancels the previous one, so a slower result for an older query cannot overwrite a
 * newer one. Deletions run in the view model scope and then reload suggestions for the same query.
 * Tracking calls go straight to their trackers without touching the state.
 */
package search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.suggestions.AdapterSearchSuggestion
import app.search.suggestions.toAdapterModel
import search.ui.DeleteSearchHistoryItemUseCase
import search.ui.DeleteSearchHistoryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import search.SearchSuggestions
import search.tracking.ClearAllButtonTracker
import search.tracking.CrossButtonTracker
import search.tracking.PostSuggestionSearchTracker
import search.tracking.SearchTracker

class SearchSuggestionsViewModel(
  private val getSearchSuggestionsUseCase: SearchSuggestions,
  private val deleteSearchHistoryUseCase: DeleteSearchHistoryUseCase,
  private val deleteSearchHistoryItemUseCase: DeleteSearchHistoryItemUseCase,
  private val trackDeleteSearchHistoryClickUseCase: ClearAllButtonTracker,
  private val trackDeleteSearchHistoryItemClickUseCase: CrossButtonTracker,
  private val trackManualEntryClickUseCase: SearchTracker,
  private val trackSearchSuggestionClickUseCase: PostSuggestionSearchTracker,
) : ViewModel() {
  /**
   * Holds the latest load so the next call can cancel it; null before the first load.
   */
  private var suggestionsJob: Job? = null
  private val suggestionsState = MutableStateFlow<List<AdapterSearchSuggestion>>(emptyList())
  val suggestions = suggestionsState.asStateFlow()

  /**
   * On failure the error is only logged, so the state keeps the previous list, or the empty list
   * if nothing has loaded yet.
   */
  fun loadSuggestions(query: String) {
    suggestionsJob?.cancel()
    suggestionsJob = viewModelScope.launch {
      getSearchSuggestionsUseCase.search(query)
        .onSuccess { suggestionsState.value = it.map { suggestion -> suggestion.toAdapterModel() } }
        .onFailure { Logger.error(it, "Could not load search suggestions") }
    }
  }

  fun deleteSearchHistory(query: String) {
    trackDeleteSearchHistoryClickUseCase.trackClick()
    // The click is tracked right away, but the reload waits for execute to finish because both run
    // in the same coroutine.
    viewModelScope.launch {
      deleteSearchHistoryUseCase.execute()
      // Reload the suggestions after the history was cleared
      loadSuggestions(query)
    }
  }

  fun deleteSearchHistoryItem(query: String, id: String) {
    trackDeleteSearchHistoryItemClickUseCase.trackClick()
    viewModelScope.launch {
      deleteSearchHistoryItemUseCase.execute(id)
      // Reload the suggestions after the item was removed
      loadSuggestions(query)
    }
  }

  fun trackSuggestionSelected(
    postSearchSuggestionsQueries: List<String>?,
    preSearchQuery: String,
    query: String
  ) {
    trackSearchSuggestionClickUseCase.trackPostSuggestionSearch(
      postSearchSuggestionsQueries,
      preSearchQuery,
      query
    )
  }

  /**
   * The tracker takes the history flag first, so the arguments are swapped relative to this
   * method.
   */
  fun trackManualEntry(query: String, isFromHistory: Boolean) =
    trackManualEntryClickUseCase.trackSearch(isFromHistory, query)

  /**
   * Passes only the query, by name, with no history flag.
   */
  fun trackManualEntryClick(query: String) =
    trackManualEntryClickUseCase.trackSearch(query = query)
}
