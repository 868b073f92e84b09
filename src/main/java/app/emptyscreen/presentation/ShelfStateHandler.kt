package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.search4.SearchEvent
import app.search4.SearchItemState
import app.search4.UnifiedSearchState
import app.search5.SortOption
import app.search5.VisibilityFilter

class ShelfStateHandler : BaseViewModel<SearchEvent, UnifiedSearchState>() {
    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.FilterChipRemovalClicked -> {

                // The header title is reused as the query, so the search reruns with the same
                // text.
                val query = event.currentViewState.headerTitle.title

                val hasOffers = event.currentViewState.hasOffers
                // Each val is assigned exactly once in every branch below. A new chip type needs
                // its own branch, or these stay unassigned.
                val filterType: SortOption
                val contentFilter: VisibilityFilter
                val retailerFilter: SearchItemState.FilterChipState.RetailerFilterState
                val priceFilter: SearchItemState.FilterChipState.PriceFilterState

                // Only the removed chip's filter is reset; the other three are carried over from
                // the current view state.
                when (event.filterState) {
                    is SearchItemState.FilterChipState.ContentFilterState -> {
                        // Reset to All when content filter is removed
                        contentFilter = VisibilityFilter.ALL
                        retailerFilter = event.currentViewState.retailerFilter
                        priceFilter = event.currentViewState.priceFilter
                        filterType = event.currentViewState.sortFilter.filterType
                    }

                    is SearchItemState.FilterChipState.SortFilterState -> {
                        // Reset to NEARBY when sort filter is removed
                        contentFilter = event.currentViewState.contentFilter.filterType
                        retailerFilter = event.currentViewState.retailerFilter
                        priceFilter = event.currentViewState.priceFilter
                        filterType = SortOption.NEARBY
                    }

                    is SearchItemState.FilterChipState.RetailerFilterState -> {
                        // Clear all retailer selections (set all retailers to not selected)
                        contentFilter = event.currentViewState.contentFilter.filterType
                        retailerFilter = event.currentViewState.retailerFilter.deselectAll()
                        priceFilter = event.currentViewState.priceFilter
                        filterType = event.currentViewState.sortFilter.filterType

                    }

                    is SearchItemState.FilterChipState.PriceFilterState -> {
                        // Clear price filter (set to empty/default values)
                        contentFilter = event.currentViewState.contentFilter.filterType
                        retailerFilter = event.currentViewState.retailerFilter
                        priceFilter = SearchItemState.FilterChipState.PriceFilterState.empty
                        filterType = event.currentViewState.sortFilter.filterType
                    }
                }

                // A single update carries all four filters plus the history flag and the query. For
                // example, removing a sort chip keeps the content, retailer and price filters and
                // sets the sort to NEARBY.
                sendEvent(
                    SearchEvent.SearchUpdateTriggered(
                        contentFilter = contentFilter,
                        retailerFilter = retailerFilter,
                        sortFilter = filterType,
                        priceFilter = priceFilter,
                        saveSearchToHistory = event.currentViewState.saveSearchToHistory,
                        query = query
                    )
                )
            }


            else -> {}
        }


    }
}
