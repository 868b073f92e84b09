/*
 * Holds the retailer filter list as a StateFlow. When any retailer is favorited, the list is
 * headed by a synthetic My Favorites entry whose selection mirrors the favorited rows.
 * updateRetailers loads the list. The select, toggle and clear methods each rewrite selections and
 * then call refreshFavoritesFilter, so the synthetic entry's isSelected matches its favorited rows
 * again. trackClose only reports to the tracker.
 */
package app.listing.viewmodel

import androidx.lifecycle.ViewModel
import app.search2.RetailerFilterTracker
import app.search5.RetailerFilterType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class RetailerFilterViewModel(private val trackRetailerFilterUiInteractionUseCase: RetailerFilterTracker) : ViewModel() {
    private val _retailerFilters: MutableStateFlow<List<RetailerFilterType>> = MutableStateFlow(listOf())
    val retailerFilters: StateFlow<List<RetailerFilterType>> = _retailerFilters

    private val _favoritesSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val favoritesSelected: StateFlow<Boolean> = _favoritesSelected

    /**
     * Returns true when there are no favorited rows or every favorited row is selected. The
     * synthetic entry has isFavorited false, so it never counts. For example, favorites A selected
     * and B unselected gives false, and a list with no favorites gives true.
     */
    private fun areAllFavoritesSelected(list: List<RetailerFilterType>): Boolean {
        return list.filter { it.isFavorited }.let {
            it.isEmpty() || it.all { it.isSelected }
        }
    }

    /**
     * Recomputes only the synthetic entry's isSelected, from the snapshot passed to update, and
     * leaves every other row as it is. update may run the lambda more than once if the value
     * changes concurrently.
     */
    private fun refreshFavoritesFilter() {
        _retailerFilters.update { list ->
            list.map {
                if (isFavoritesFilter(it)) {
                    it.copy(
                        isSelected = areAllFavoritesSelected(list),
                    )
                } else {
                    it
                }
            }
        }
    }

    fun clearSelections() {
        _retailerFilters.update { list ->
            list.map { it.copy(isSelected = false) }
        }
        // Clearing also unselects the synthetic entry directly. The refresh then recomputes it
        // from the cleared favorited rows, which gives false whenever a favorited row exists.
        refreshFavoritesFilter()
    }

    fun updateRetailers(retailerList: List<RetailerFilterType>) {
        // Copies each incoming row before building this view model's own list.
        val list = retailerList.map { it.copy() }
        val myFavorites = list.any { it.isFavorited }
        // The synthetic entry is prepended only when at least one row is favorited. It starts
        // selected only if all favorited rows are already selected.
        val item = if (myFavorites) {
            RetailerFilterType(
                value = RETAILER_FILTER_MY_FAVORITES_ITEM,
                name = "My Favorites",
                isSelected = areAllFavoritesSelected(list),
                isFavorited = false,
            )
        } else {
            null
        }
        _retailerFilters.value = if (item != null) listOf(item) + list else list
        // Set to true on every call, whatever the list holds.
        _favoritesSelected.value = true
    }

    fun isFavoritesFilter(filterType: RetailerFilterType): Boolean {
        return filterType.value == RETAILER_FILTER_MY_FAVORITES_ITEM
    }

    /**
     * Expects the synthetic entry with its pre-toggle isSelected. Each favorited row takes the
     * opposite of that value, and non-favorited rows are untouched. For example, passing
     * isSelected false selects all favorites, and the refresh then sets the synthetic entry to
     * true from those rows, overriding its own flip.
     */
    fun selectRetailerFilter(updatedFilterType: RetailerFilterType) {
        _retailerFilters.update { list ->
            list.map {
                if (isFavoritesFilter(it)) {
                    it.copy(isSelected = !it.isSelected)
                } else if (it.isFavorited) {
                    it.copy(isSelected = !updatedFilterType.isSelected)
                } else {
                    it
                }
            }
        }
        refreshFavoritesFilter()
    }

    fun toggleRetailerFilter(updatedFilterType: RetailerFilterType) {
        _retailerFilters.update { list ->
            list.map {
                // Rows are matched by name, not value, so every row sharing the name flips
                // together. The refresh that follows means deselecting one favorite also clears
                // the synthetic entry.
                if (it.name == updatedFilterType.name) {
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            }
        }
        refreshFavoritesFilter()
    }

    fun trackClose() {
        trackRetailerFilterUiInteractionUseCase.trackApply()
    }
}

/**
 * Marks the synthetic entry. isFavoritesFilter compares against it, so any row carrying this value
 * is treated as the synthetic entry.
 */
private const val RETAILER_FILTER_MY_FAVORITES_ITEM = "retailer_filter_my_favorites_item"
