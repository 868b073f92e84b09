/*
 * Narrows shopping list items to the retailer category held in the mutable selectedRetailerFilter,
 * which each map call reads. map first rebuilds the chips of the first filters row so that only
 * the chip whose filterId equals the selection is selected. It then keeps that filters row, items
 * of the selected category and items of category -1. When a selection leaves nothing or only the
 * filters row, it calls onResetFilters and returns the input list as given.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.FilterModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel

class FilteringItemsMapper(private val onResetFilters: () -> Unit) : Mapper<List<ShoppingListItemModel>?, List<ShoppingListItemModel>> {

    // -1 means no retailer filter is selected
    var selectedRetailerFilter = -1

    /**
     * Null input yields an empty list; every filters row is kept, with its chips replaced by
     * newFilters.
     */
    private fun getFilteredItems(items: List<ShoppingListItemModel>?, newFilters: List<FilterModel>): List<ShoppingListItemModel> {
        if (items == null) return emptyList()

        return items.mapNotNull { item ->

            when {
                item is ShoppingListItemModel.FiltersItemModel -> {
                    item.copy(filters = newFilters)
                }
                selectedRetailerFilter == -1 -> {
                    item
                }
                item.filterCategory == selectedRetailerFilter -> {
                    item
                }
                // Category -1 rows, such as the checked-off header and footer built with it, pass
                // any retailer filter.
                item.filterCategory == -1 -> {
                    item
                }
                else -> {
                    null
                }
            }
        }
    }

    private fun getFiltersWithSelection(filters: List<FilterModel>) =
        filters.map { filter ->
            when {
                // Copies only chips whose selection flag changes; with selection -1, a chip stays
                // selected only if its filterId is -1.
                filter.filterId != selectedRetailerFilter && filter.isSelected -> {
                    filter.copy(isSelected = false)
                }
                filter.filterId == selectedRetailerFilter && !filter.isSelected -> {
                    filter.copy(isSelected = true)
                }
                else -> filter
            }
        }

    override fun map(from: List<ShoppingListItemModel>?): List<ShoppingListItemModel> {
        val newFilters = mutableListOf<FilterModel>()

        from
            ?.filterIsInstance<ShoppingListItemModel.FiltersItemModel>()
            ?.firstOrNull()
            ?.let {
                it.filters?.let { filters -> newFilters.addAll(getFiltersWithSelection(filters)) }
            }

        val filteredItems = getFilteredItems(from, newFilters)

        // Example: selection 3 on [filters, cat 5] filters down to [filters], size 1 with chips
        // present, so filters are reset; an empty result also resets, while selection -1 always
        // returns the filtered list.
        return when {
            filteredItems.isNotEmpty() && (filteredItems.size != 1 || newFilters.isEmpty())
                    || selectedRetailerFilter == -1 -> {
                filteredItems
            }
            else -> {
                onResetFilters()
                // need to reset to original shopping list
                // because last selected filter is no longer available
                from ?: emptyList()
            }
        }
    }
}
