/*
 * Turns the search pipeline's result states into the screen's view state. Each call to reduce
 * starts from the view state it returned last time and copies it, so fields a branch does not set
 * carry over from earlier results. For a successful result, buildFilterItems builds the filter
 * chips from the new contents, the stored chip selections and a set of base filters. The base
 * filters are kept from the first result and reused after that. Opening a filter bottom sheet
 * changes only the sheet field. Every other state closes the sheet by resetting it.
 */
package app.emptyscreen.presentation

import app.mvi.StateProcessor
import app.search3.ViewType
import app.search3.ViewTypeWrapper
import app.search4.BottomSheetVisibility
import app.search4.BottomSheetVisibilityType
import app.search4.SearchItemState
import app.search4.SearchItemState.ContentItemState
import app.search4.SearchItemState.FilterChipState
import app.search4.SearchItemState.FilterChipState.ContentFilterState
import app.search4.SearchItemState.FilterChipState.PriceFilterState
import app.search4.SearchItemState.FilterChipState.RetailerFilterState
import app.search4.SearchItemState.FilterChipState.SortFilterState
import app.search4.SearchViewState
import app.search4.UnifiedSearchState
import app.search5.Content
import app.search5.ContentFilter
import app.search5.ProductKind
import app.search5.RetailerFilterType
import app.search5.SortOption
import app.search5.VisibilityFilter

class SearchStateProcessor :
    StateProcessor<UnifiedSearchState, SearchViewState> {

    /**
     * Starts at SearchViewState.initial, the same value the view model gives as its initial state.
     * Fields such as query, headerTitle and filters survive loading and empty results, because
     * those branches never overwrite them.
     */
    private var state: SearchViewState = SearchViewState.initial // previous value

    override suspend fun reduce(item: UnifiedSearchState): SearchViewState {
        // All branches except ShowFilterBottomSheet reset bottomSheetVisibility to a default
        // BottomSheetVisibility(), so any state change other than opening a sheet drops the open
        // sheet.
        state = when (item) {
            is UnifiedSearchState.ShowEmpty.ShowEmptySuggestionNotAvailable -> state.copy(
                contents = emptyList(),
                isLoading = false,
                emptyResult = SearchViewState.EmptyResult.EmptySuggestionNotAvailable,
                shouldShowActivateNotification = false,
                bottomSheetVisibility = BottomSheetVisibility(),
            )

            is UnifiedSearchState.ShowEmpty.ShowEmptyWithSuggestion -> state.copy(
                contents = emptyList(),
                isLoading = false,
                emptyResult = SearchViewState.EmptyResult.EmptyWithSuggestion(
                    item.searchSuggestions
                ),
                shouldShowActivateNotification = false,
                bottomSheetVisibility = BottomSheetVisibility(),
            )

            // This branch matches by equality, not by type, because ShowEmptyQueryNotRecognized is
            // a singleton. Like the other empty branches, it clears contents but leaves query and
            // filters as they were, so the chips stay on screen.
            UnifiedSearchState.ShowEmpty.ShowEmptyQueryNotRecognized -> state.copy(
                contents = emptyList(),
                isLoading = false,
                emptyResult = SearchViewState.EmptyResult.EmptyNotRecognized,
                shouldShowActivateNotification = false,
                bottomSheetVisibility = BottomSheetVisibility(),
            )

            is UnifiedSearchState.ShowError -> state.copy(
                errorMessage = item.throwable.message,
                emptyResult = SearchViewState.EmptyResult.EmptySuggestionNotAvailable,
                contents = emptyList(),
                isLoading = false,
                shouldShowActivateNotification = false,
                bottomSheetVisibility = BottomSheetVisibility(),
            )

            is UnifiedSearchState.ShowContents -> {
                // The base filters are fixed by the first ShowContents that meets a state with
                // null baseFilters, and later results reuse them. ShowEmptyBecauseOfFilters also
                // carries them forward. The price chip's bounds therefore come from that first
                // result, not from narrowed ones.
                val baseFilters = state.filters.baseFilters ?: item.unifiedSearchContent.filters
                // Every content becomes a MAIN view-type item. The when is exhaustive over
                // Brochure and Offer, so a new Content subtype would fail to compile here.
                val contents = item.unifiedSearchContent.contents.map { oneContent ->
                    when (oneContent) {
                        is Content.Brochure -> ContentItemState.BrochureState(
                            ViewTypeWrapper(
                                oneContent,
                                ViewType.MAIN,
                            )
                        )

                        is Content.Offer -> ContentItemState.OfferState(
                            ViewTypeWrapper(
                                oneContent,
                                ViewType.MAIN,
                            )
                        )
                    }
                }
                // hasContent is read from the raw content list, and this is the only branch that
                // clears both emptyResult and errorMessage.
                this.state.copy(
                    query = item.unifiedSearchFavorableTitleState.title,
                    headerTitle = item.unifiedSearchFavorableTitleState,
                    contents = contents,
                    filters =
                    SearchItemState.UnifiedSearchFiltersState(
                        filters = buildFilterItems(
                            item,
                            baseFilters = baseFilters,
                        ),
                        baseFilters = baseFilters,
                        hasContent = item.unifiedSearchContent.contents.isNotEmpty(),
                        hasOffers = item.hasOffers,
                    ),
                    isLoading = false,
                    emptyResult = null,
                    errorMessage = null,
                    shouldShowActivateNotification = false,
                    hasOffers = item.hasOffers,
                    bottomSheetVisibility = BottomSheetVisibility(),
                )
            }

            is UnifiedSearchState.ShowLoading -> {
                // Contents are cleared while loading, but headerTitle and filters stay, so the
                // chips remain visible until the next result replaces them.
                this.state.copy(
                    query = item.query,
                    contents = emptyList(),
                    isLoading = true,
                    emptyResult = null,
                    errorMessage = null,
                    shouldShowActivateNotification = false,
                    bottomSheetVisibility = BottomSheetVisibility(),
                )
            }

            UnifiedSearchState.ShowSuccessfulActivateNotification -> {
                this.state.copy(
                    contents = emptyList(),
                    isLoading = false,
                    emptyResult = null,
                    shouldShowActivateNotification = true,
                    bottomSheetVisibility = BottomSheetVisibility(),
                )
            }

            is UnifiedSearchState.ShowFilterBottomSheet -> {
                // Maps the tapped chip's subtype to the sheet to open. A null filterState maps to
                // NONE.
                val bottomSheetVisibleType = when (item.filterState) {
                    is FilterChipState.ContentFilterState -> BottomSheetVisibilityType.CONTENT
                    is FilterChipState.PriceFilterState -> BottomSheetVisibilityType.PRICE
                    is FilterChipState.RetailerFilterState -> BottomSheetVisibilityType.RETAILER
                    is FilterChipState.SortFilterState -> BottomSheetVisibilityType.SORT
                    null -> BottomSheetVisibilityType.NONE
                }
                // Only the sheet field changes, so contents, loading state and chips stay exactly
                // as they were while the sheet is open.
                this.state.copy(
                    bottomSheetVisibility = BottomSheetVisibility(bottomSheetVisibleType)
                )
            }

            is UnifiedSearchState.ShowEmpty.ShowEmptyBecauseOfFilters -> {
                // Uses the chip order of buildFilterItems: content, retailer, price, sort. The
                // price chip is always included here, and the stored states are used as they are,
                // without the ALL or NEARBY defaulting.
                val emptyFilters = listOf(
                    FilterChipState.ContentFilterState(item.contentFilterType),
                    item.retailerFilter,
                    item.priceFilter,
                    FilterChipState.SortFilterState(item.sortFilterType)
                )
                // There is no fallback to incoming filters here, so if no ShowContents has arrived
                // yet, baseFilters stays null.
                val baseFilters = state.filters.baseFilters
                this.state.copy(
                    contents = emptyList(),
                    filters = SearchItemState.UnifiedSearchFiltersState(
                        filters = emptyFilters,
                        baseFilters = baseFilters,
                        hasContent = false,
                        hasOffers = true,
                    ),
                    isLoading = false,
                    emptyResult = SearchViewState.EmptyResult.EmptyBecauseOfFilters,
                    shouldShowActivateNotification = false,
                    bottomSheetVisibility = BottomSheetVisibility(),
                )
            }
        }
        // The stored and returned values are the same object, which the next reduce copies from.
        return state
    }

    /**
     * Returns three chips (content, retailer, sort), or four when the base filters contain a
     * PriceRange, with price placed before sort.
     */
    private fun buildFilterItems(
        item: UnifiedSearchState.ShowContents,
        baseFilters: List<ContentFilter>?,
    ): MutableList<FilterChipState> {
        val filters = mutableListOf<FilterChipState>()
        // Collects the kinds from every ContentType filter of the current result, not from the
        // base filters.
        val productKinds = item.unifiedSearchContent.filters.filterIsInstance<ContentFilter.ContentType>()
            .flatMap { contentTypeFilter ->
                contentTypeFilter.values
            }.toList()

        // For example, NOT_VISIBLE with kinds [BROCHURE, OFFER] becomes ALL. With only [OFFER], it
        // stays NOT_VISIBLE.
        filters.add(
            ContentFilterState(
                if (
                    item.contentFilterType == VisibilityFilter.NOT_VISIBLE && productKinds.contains(
                        ProductKind.BROCHURE
                    ) && productKinds.contains(
                        ProductKind.OFFER
                    )
                ) {
                    // Both brochures and offers are present, so the filter defaults to ALL
                    VisibilityFilter.ALL
                } else {
                    item.contentFilterType
                }
            )
        )

        // Compared with RetailerFilterState.empty by equality. Any other stored state is reused
        // whole, including its favorite flags, instead of being rebuilt from the result. For
        // example, publishers named B, A, B give two entries, A then B, and B keeps the value of
        // its first occurrence.
        val retailersFilter = if (
            item.retailerFilter != RetailerFilterState.empty
        ) {
            // picking the stored state first.
            item.retailerFilter.retailersList
        } else {
            // Publishers are de-duplicated by name (the first entry wins) and sorted by name. One
            // is a favorite when a favorite's value equals its value; null favorites means none
            // are.
            item.unifiedSearchContent.filters.asSequence()
                .filterIsInstance<ContentFilter.Publisher>()
                .flatMap { publisherFilter ->
                    publisherFilter.publisherNames
                }
                .distinctBy { it.name }.sortedBy { it.name }.map { publisherName ->
                    RetailerFilterType(
                        name = publisherName.name,
                        value = publisherName.value,
                        isFavorited = item.favoritesList?.any { favorite ->
                            favorite.value == publisherName.value
                        } == true,
                    )
                }.toList()
        }
        filters.add(
            RetailerFilterState(
                retailersFilter
            )
        )

        // Only the first PriceRange of the base filters is used. If there is none, no price chip
        // is added.
        val first = baseFilters?.filterIsInstance<ContentFilter.PriceRange>()?.firstOrNull()
        first?.let {
            filters.add(
                if (item.priceFilter.isChanged) {
                    item.priceFilter
                } else {
                    PriceFilterState(
                        first.min,
                        first.max,
                        first.min,
                        first.max,
                    )
                }
            )
        }

        // A total of 0 or 1 forces NOT_VISIBLE, whatever sort is stored. For example, with a total
        // of 12 and a stored NOT_VISIBLE, the result is NEARBY. Any other option is kept.
        val sortGridFilter = SortFilterState(
            if (item.unifiedSearchContent.contentCount.total <= 1) {
                // The available contents are such a less in count which does not need sorting
                SortOption.NOT_VISIBLE
            } else {
                if (item.sortFilterType == SortOption.NOT_VISIBLE) SortOption.NEARBY
                else item.sortFilterType
            }
        )
        filters.add(sortGridFilter)
        return filters
    }
}
