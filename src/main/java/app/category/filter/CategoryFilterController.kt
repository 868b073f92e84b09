/*
 * Keeps one selected category in a state flow and uses it to filter item lists and to build the
 * option list, both once and as flows that recombine whenever the source resource or the selection
 * changes. Only select writes the state; every other method reads it.
 */
package app.category.filter

import app.ui.base.Resource
import app.ui.base.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Holds the selected category filter and applies it to lists and flows of items.
 */
class CategoryFilterController {

    /**
     * Starts at the default item, which means no filtering.
     */
    private val mutableState = MutableStateFlow(FilterCategoryItem.default)
    val state: StateFlow<FilterCategoryItem> = mutableState

    /**
     * The default selection keeps every item, even those with a null category; otherwise only
     * items whose resolved category equals the selected name pass.
     */
    fun <T> filterByCategory(items: List<T>, resolveCategory: (T) -> String?): List<T> =
        items.filter { item ->
            if (state.value == FilterCategoryItem.default) true else resolveCategory(item) == state.value.name
        }

    // Re-filters on every selection change; resources that are not loaded are emitted as null.
    fun <T> filterFlow(
        items: Flow<Resource<List<T>>>,
        resolveCategory: (T) -> String?,
    ): Flow<Resource<List<T>>?> =
        items.flatMapLatest { resource ->
            state.map { resource.map { filterByCategory(it, resolveCategory) } as? Resource.LoadedResource<List<T>> }
        }.distinctUntilChanged()

    /**
     * The default option always comes first, active only when the selected id matches the default
     * id.
     */
    fun <T> buildCategoryOptions(items: List<T>, resolveCategory: (T) -> String?): List<FilterCategoryItem> =
        listOf(
            FilterCategoryItem.default.copy(isActive = state.value.id == FilterCategoryItem.default.id)
        ) + buildList {
            // Indices count skipped null-category items too, so categories [null, "A"] give "A"
            // the id "1".
            items.distinctBy(resolveCategory).forEachIndexed { index, item ->
                val name = resolveCategory(item) ?: return@forEachIndexed
                this += FilterCategoryItem(
                    id = index.toString(),
                    name = name,
                    isActive = name == state.value.name,
                )
            }
        }

    /**
     * Unlike filterFlow, every resource state passes through and repeated values are not dropped.
     */
    fun <T> optionsFlow(
        items: Flow<Resource<List<T>>>,
        resolveCategory: (T) -> String?,
    ): Flow<Resource<List<FilterCategoryItem>>> =
        items.flatMapLatest { resource ->
            state.map { resource.map { buildCategoryOptions(it, resolveCategory) } }
        }

    fun select(newFilter: FilterCategoryItem) {
        // Passing an inactive item resets the selection to the default.
        mutableState.value = newFilter.takeUnless { !it.isActive } ?: FilterCategoryItem.default
    }
}
