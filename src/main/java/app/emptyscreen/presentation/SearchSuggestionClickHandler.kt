/*
 * Handles a click on a post-search suggestion by tracking it and then sending a new
 * SearchUpdateTriggered event for the clicked query.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.search4.SearchEvent
import app.search4.SearchItemState.FilterChipState.PriceFilterState
import app.search4.UnifiedSearchState
import search.tracking.PostSuggestionSearchTracker

class SearchSuggestionClickHandler(
    private val trackSearchSuggestionClickUseCase: PostSuggestionSearchTracker,
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.PostSearchSuggestionClicked -> {
                // Tracking runs first, with the suggestion list, the pre-suggestion query and the
                // clicked query.
                trackSearchSuggestionClickUseCase.trackPostSuggestionSearch(
                    postSearchSuggestionsQueries = event.postSearchSuggestionsQueries,
                    preSearchQuery = event.preSearchSuggestionQuery,
                    query = event.query,
                )
                // The content, retailer and sort filters carry over from the click, while the
                // price filter is reset to PriceFilterState.empty.
                sendEvent(
                    SearchEvent.SearchUpdateTriggered(
                        contentFilter = event.contentFilter,
                        retailerFilter = event.retailerFilter,
                        sortFilter = event.sortFilter,
                        priceFilter = PriceFilterState.empty,
                        saveSearchToHistory = event.saveSearchToHistory,
                        query = event.query,
                    ),
                )
            }

            else -> Unit
        }
    }
}
