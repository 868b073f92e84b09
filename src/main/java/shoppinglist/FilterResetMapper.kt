/*
 * Applies the filter chosen by selectedId. The first FiltersItemModel's states are re-marked so
 * that only the matching state is selected. Those states are copied into every FiltersItemModel,
 * and items whose filterCategory is neither selectedId nor -1 are dropped. If a filter is selected
 * and the result is empty, or is one item while filter states exist, onResetFilters is called and
 * the unfiltered input is returned.
 */
package shoppinglist

import app.common.Converter
import app.list.items.FilterState
import app.list.items.ListItemModel
import app.list.items.ListItemModel.FiltersItemModel

class FilterResetMapper(
    private val onResetFilters: () -> Unit
) : Converter<List<ListItemModel>?, List<ListItemModel>> {

    /**
     * -1 means no filter is selected: no items are dropped and every state is marked unselected.
     */
    var selectedId: Int = -1

    override fun convert(from: List<ListItemModel>?): List<ListItemModel> {
        // With a null input or no filters row this becomes empty, and applyFilters then clears the
        // filters of any row it copies.
        val updatedFilters = from?.filterIsInstance<FiltersItemModel>()?.firstOrNull()?.filters?.let {
            return@let updateFilterStates(it)
        } ?: emptyList()

        val filteredList = applyFilters(from, updatedFilters)

        return when {
            // Example: the filters row plus three items leaves only the filters row under a filter
            // that matches nothing. The size is then 1 with filter states present, so the reset
            // branch runs.
            filteredList.isNotEmpty() && (filteredList.size != 1 || updatedFilters.isEmpty()) -> filteredList
            selectedId != -1 -> {
                onResetFilters()
                from ?: emptyList()
            }
            else -> filteredList
        }
    }

    private fun applyFilters(items: List<ListItemModel>?, newFilters: List<FilterState>): List<ListItemModel> {
        return items?.mapNotNull { item ->
            when {
                item is FiltersItemModel -> item.copy(filters = newFilters)
                // filterCategory -1 marks models such as checked-off headers and footers, which
                // survive every filter.
                selectedId != -1 && item.filterCategory != selectedId && item.filterCategory != -1 -> null
                else -> item
            }
        } ?: emptyList()
    }

    private fun updateFilterStates(filters: List<FilterState>): List<FilterState> {
        return filters.map { state ->
            when {
                state.filterId != selectedId && state.isSelected -> state.copy(isSelected = false)
                state.filterId == selectedId && !state.isSelected -> state.copy(isSelected = true)
                else -> state
            }
        }
    }
}
