/*
 * Holds one immutable snapshot of a search screen: the query, header title, result items, filter
 * chips, flags for loading, history and notification, an optional error and an optional reason for
 * an empty result. At construction, properties declared in the body look up each filter chip type
 * in the filters list by class, falling back to a default chip, so readers get one typed value per
 * filter. The companion object supplies the starting instance.
 */
package app.search4

import app.brochure.search.SearchItem
import app.brochure9.SearchTarget
import app.search5.SortOption
import app.search5.VisibilityFilter

/**
 * Properties declared in the class body are left out of the data-class equals, hashCode and copy,
 * and each copy recomputes them from the new fields.
 */
data class SearchViewState(
    val query: String,
    val headerTitle: UnifiedSearchFavorableTitleState,
    val isFavorite: Boolean,
    val contents: List<SearchItemState.ContentItemState>,
    val filters: SearchItemState.UnifiedSearchFiltersState,
    val isLoading: Boolean,
    val saveSearchToHistory: Boolean,
    val errorMessage: String?,
    val emptyResult: EmptyResult?,
    val shouldShowActivateNotification: Boolean,
    val hasOffers: Boolean,
    val bottomSheetVisibility: BottomSheetVisibility
) {
    /**
     * The emptyResult field is nullable, and the initial state leaves it null.
     */
    sealed class EmptyResult {
        data object EmptySuggestionNotAvailable : EmptyResult()
        data class EmptyWithSuggestion(
            val searchSuggestions: List<SearchItem.SearchSuggestionItem>
        ) : EmptyResult()

        data object EmptyNotRecognized : EmptyResult()
        data object EmptyBecauseOfFilters : EmptyResult()
    }

    /**
     * The count is taken from contents when the state is built, so three content items give a
     * header count of 3.
     */
    val headerSummary = SearchItemState.HeaderState(headerTitle, contents.size)
    /**
     * If several chips of this type are present, only the first is used; if none is present, a
     * NOT_VISIBLE chip is used.
     */
    val contentFilter = (filters.filters
        .filterIsInstance<SearchItemState.FilterChipState.ContentFilterState>()
        .firstOrNull() ?: SearchItemState.FilterChipState.ContentFilterState(VisibilityFilter.NOT_VISIBLE))
    /**
     * The initial state has no retailer chip, so this starts as RetailerFilterState.empty.
     */
    val retailerFilter = (filters.filters
        .filterIsInstance<SearchItemState.FilterChipState.RetailerFilterState>()
        .firstOrNull() ?: SearchItemState.FilterChipState.RetailerFilterState.empty)
    /**
     * Same lookup as contentFilter, defaulting to SortOption.NOT_VISIBLE.
     */
    val sortFilter = (filters.filters
        .filterIsInstance<SearchItemState.FilterChipState.SortFilterState>()
        .firstOrNull() ?: SearchItemState.FilterChipState.SortFilterState(SortOption.NOT_VISIBLE))
    /**
     * Same lookup, defaulting to PriceFilterState.empty.
     */
    val priceFilter = (filters.filters
        .filterIsInstance<SearchItemState.FilterChipState.PriceFilterState>()
        .firstOrNull() ?: SearchItemState.FilterChipState.PriceFilterState.empty)

    /**
     * The initial state has saveSearchToHistory set to true, and errorMessage and emptyResult set
     * to null.
     */
    companion object {
        // Starting state: empty query, loading, with the default filter chips
        val initial = SearchViewState(
            "",
            UnifiedSearchFavorableTitleState("", SearchTarget.PUBLISHER, ""),
            false,
            emptyList(),
            SearchItemState.UnifiedSearchFiltersState(
                listOf<SearchItemState.FilterChipState>(
                    SearchItemState.FilterChipState.ContentFilterState(VisibilityFilter.NOT_VISIBLE),
                    SearchItemState.FilterChipState.SortFilterState(SortOption.NOT_VISIBLE),
                    SearchItemState.FilterChipState.PriceFilterState.empty
                ),
                null,
                false,
                false
            ),
            true,
            true,
            null,
            null,
            false,
            false,
            BottomSheetVisibility()
        )
    }
}
