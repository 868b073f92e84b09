package app.lifecycle

import resources.ResourceProvider
import localization.StringRes
import app.list.items.ListItemModel

class ShoppingListViewModel(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Suspending, so it must be called from a coroutine; the title comes from resourceProvider.
     */
    private suspend fun ShoppingListViewModel.fetchValue(): String {
        return resourceProvider.getString(StringRes.shopping_list_title)
    }
    private fun withItems(items: List<ListItemModel>, count: Long): List<ListItemModel> {
        return items
    }
}
