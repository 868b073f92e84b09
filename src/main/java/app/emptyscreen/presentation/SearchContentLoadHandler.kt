/*
 * Runs a search for each SearchUpdateTriggered event and maps the outcome to a UnifiedSearchState.
 * A loading state is set first, then the search runs in a coroutine whose job is kept so the next
 * request can cancel it. A successful result becomes one of several empty states or a contents
 * state, with content ids sent as a follow-up event; a failure becomes an error state.
 */
package app.emptyscreen.presentation

import app.brochure.search.toSearchSuggestionItem
import app.favorites2.FavoritesListProvider
import app.mvi.BaseViewModel
import searchdomain.SearchResultsFetcher
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import app.search4.toFavorableTitle
import app.search4.toPriceFilterSummary
import app.search4.toRetailerFilterSummary
import app.search5.UnifiedSearchContent
import app.search5.isSingleKind
import app.search5.toSearchFilter as toContentFilter
import app.search5.toSortParam as toSortInputs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchContentLoadHandler(
    private val getUnifiedSearchContentUseCase: SearchResultsFetcher,
    private val getSimpleFavoritesUseCase: FavoritesListProvider,
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    /**
     * Job of the latest launched search; null until the first search starts.
     */
    private var searchJob: Job? = null

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.SearchUpdateTriggered -> {
                // Cancelling first stops an older, slower search instead of leaving it to set its
                // state after the newer query's loading state.
                searchJob?.cancel()
                setState(UnifiedSearchState.ShowLoading(event.query))
                searchJob = scope.launch {
                    // search returns a Result; listOfNotNull drops any filter conversion that
                    // yields null, so only the converted filters are sent.
                    getUnifiedSearchContentUseCase.search(
                        query = event.query,
                        shouldUpdateSearchHistory = event.saveSearchToHistory,
                        filters = listOfNotNull(
                            event.contentFilter.toContentFilter(),
                            event.retailerFilter.toRetailerFilterSummary(),
                            event.priceFilter.toPriceFilterSummary(),
                        ),
                        sorts = event.sortFilter.toSortInputs(),
                    ).onSuccess { contents ->
                        if (contents.contents.isEmpty() && !event.shouldRefresh()) {
                            // Sent only when the result is empty and no filter forces a refresh;
                            // handling then goes on into the when below, which still picks the
                            // state and falls through to ShowContents if no branch matches.
                            sendEvent(SearchEvent.EmptyContentLoaded)
                        }
                        when {
                            // Branches are checked in order and each returns after setting its
                            // state, so the first match wins. Example: an empty result with a
                            // retailer selected publishes an empty id list, shows the
                            // filters-caused empty state, and never sends EmptyContentLoaded.
                            contents.contents.isEmpty() && event.shouldRefresh() -> {
                                sendEvent(SearchEvent.ContentIdsPublished(emptyList()))
                                setState(
                                    UnifiedSearchState.ShowEmpty.ShowEmptyBecauseOfFilters(
                                        contentFilterType = event.contentFilter,
                                        sortFilterType = event.sortFilter,
                                        priceFilter = event.priceFilter,
                                        retailerFilter = event.retailerFilter
                                    )
                                )
                                return@onSuccess
                            }

                            // The suggestion, tag-entity and unrecognized cases publish no content
                            // ids, unlike the filter case and the contents case.
                            contents.isSuggestionsOnly -> {
                                val searchSuggestions = contents.searchSuggestions
                                    .map { it.toSearchSuggestionItem() }
                                setState(
                                    UnifiedSearchState.ShowEmpty.ShowEmptyWithSuggestion(
                                        searchSuggestions
                                    )
                                )
                                return@onSuccess
                            }

                            contents.isTagEntityOnly -> {
                                setState(UnifiedSearchState.ShowEmpty.ShowEmptySuggestionNotAvailable)
                                return@onSuccess
                            }

                            contents.isEmptyWithoutTagEntity -> {
                                setState(UnifiedSearchState.ShowEmpty.ShowEmptyQueryNotRecognized)
                                return@onSuccess
                            }
                        }

                        // Favorites are fetched only here, after the search has succeeded;
                        // hasOffers comes from hasContent, and the ids are published only after
                        // this state is set.
                        setState(
                            UnifiedSearchState.ShowContents(
                                unifiedSearchFavorableTitleState = event.query.toFavorableTitle(contents.recognizedEntities),
                                unifiedSearchContent = contents,
                                contentFilterType = event.contentFilter,
                                sortFilterType = event.sortFilter,
                                priceFilter = event.priceFilter,
                                retailerFilter = event.retailerFilter,
                                hasOffers = contents.hasContent,
                                favoritesList = getSimpleFavoritesUseCase.fetchAllFavorites(),
                            ),
                        )
                        sendEvent(SearchEvent.ContentIdsPublished(contents.collectContentIds()))
                    }.onFailure { error ->
                        setState(UnifiedSearchState.ShowError(error))
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * One id per content item, in the same order, with any repeats kept.
     */
    private fun UnifiedSearchContent.collectContentIds(): List<String> = contents.map { it.id }

    /**
     * True if the price filter changed, the content filter is a single kind, or any retailer is
     * selected; any one of these is enough.
     */
    private fun SearchEvent.SearchUpdateTriggered.shouldRefresh() =
        priceFilter.isChanged || contentFilter.isSingleKind || retailerFilter.isAnySelected
}
