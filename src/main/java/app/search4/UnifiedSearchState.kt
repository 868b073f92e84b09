/*
 * A sealed hierarchy of search screen states: loading for a query, a filter bottom sheet, an
 * error, several empty outcomes, populated results with the active filters, and an activation
 * notification. Because ShowEmpty is itself sealed, a `when` over these states can be exhaustive
 * without an else branch.
 */
package app.search4

import app.brochure.search.SearchItem
import app.brochure9.SimpleFavorite
import app.search5.SortOption
import app.search5.UnifiedSearchContent
import app.search5.VisibilityFilter

sealed class UnifiedSearchState {
    data class ShowLoading(val query: String) : UnifiedSearchState()
    data class ShowFilterBottomSheet(
        val filterState: SearchItemState.FilterChipState?
    ) : UnifiedSearchState()
    data class ShowError(val throwable: Throwable) : UnifiedSearchState()
    /**
     * Nesting the empty variants lets callers treat every empty outcome with one `is ShowEmpty`
     * check, or match each variant separately.
     */
    sealed class ShowEmpty : UnifiedSearchState() {
        data class ShowEmptyWithSuggestion(
            val searchSuggestions: List<SearchItem.SearchSuggestionItem>
        ) : ShowEmpty()
        data object ShowEmptyQueryNotRecognized : ShowEmpty()
        data object ShowEmptySuggestionNotAvailable : ShowEmpty()
        /**
         * Holds the same content, sort, price and retailer filter fields as ShowContents, so an
         * empty result still carries the active filters.
         */
        data class ShowEmptyBecauseOfFilters(
            val contentFilterType: VisibilityFilter,
            val sortFilterType: SortOption,
            val priceFilter: SearchItemState.FilterChipState.PriceFilterState,
            val retailerFilter: SearchItemState.FilterChipState.RetailerFilterState
        ) : ShowEmpty()

    }
    
    /**
     * favoritesList is nullable, so callers must handle null separately from an empty list.
     */
    data class ShowContents(
        val unifiedSearchFavorableTitleState: UnifiedSearchFavorableTitleState,
        val unifiedSearchContent: UnifiedSearchContent,
        val contentFilterType: VisibilityFilter,
        val sortFilterType: SortOption,
        val priceFilter: SearchItemState.FilterChipState.PriceFilterState,
        val retailerFilter: SearchItemState.FilterChipState.RetailerFilterState,
        val hasOffers: Boolean,
        val favoritesList: List<SimpleFavorite>?
    ) : UnifiedSearchState()
    
    /**
     * As a data object it has no payload, so every use is the same instance.
     */
    data object ShowSuccessfulActivateNotification : UnifiedSearchState()

}
