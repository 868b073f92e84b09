package app.lifecycle

import app.R
import app.brochure.search3.BrochureSearchCountUseCase
import app.list.items.ListItemModel
import app.list.items.MenuState
import app.list.items.Selectable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import menu.MenuItemType
import resources.ResourceProvider

class ShoppingListViewModel(
    private val resourceProvider: ResourceProvider,
    private val offersAvailabilityUseCase: BrochureSearchCountUseCase
) {

    private fun showWelcomeHint() {}

    /**
     * Recomputes the menu on every list emission, so enabled states follow the current items
     * without separate refresh calls.
     */
    fun getItemTypes(allItems: Flow<List<ListItemModel>>): Flow<List<MenuState>> {
        return allItems.map { items ->
            val hasItems = items.isNotEmpty()

            // Only Selectable items can count as checked; other item types never enable
            // DELETE_CHECKED.
            val hasSelected = items.any { item ->
                item is Selectable && item.isChecked
            }

            // Only these three models can expire; any other item type never enables
            // DELETE_EXPIRED.
            val hasExpiredItems = items.any { item ->
                when (item) {
                    is ListItemModel.OfferItemModel -> item.isExpired()
                    is ListItemModel.BookmarkItemModel -> item.isExpired()
                    is ListItemModel.TemporaryOfferItemModel -> item.isExpired()
                    else -> false
                }
            }

            if (hasItems) {
                showWelcomeHint()
            }

            listOf(
                MenuState(type = MenuItemType.SHARE, isEnabled = hasItems),
                MenuState(type = MenuItemType.SORT, isEnabled = hasItems),
                MenuState(type = MenuItemType.DELETE_ALL, isEnabled = hasItems),
                MenuState(type = MenuItemType.DELETE_CHECKED, isEnabled = hasSelected),
                MenuState(type = MenuItemType.DELETE_EXPIRED, isEnabled = hasExpiredItems)
            )
        }
    }

    // Emits the items as they are, then again with the offer count of every unchecked text item
    private fun withOfferCounts(items: List<ListItemModel>): Flow<List<ListItemModel>> = flow {
        // The list is shown at once, without waiting for the counts lookup.
        emit(items)
        val titles = items
            .filter { item -> item is ListItemModel.TextItemModel && !item.isChecked }
            .map { item -> (item as ListItemModel.TextItemModel).title }
        // With no unchecked text items the use case is never called, and the flow ends after this
        // one emission.
        if (titles.isEmpty()) return@flow
        emitAll(
            offersAvailabilityUseCase.getCounts(titles).map { counts ->
                items.map { item ->
                    if (item is ListItemModel.TextItemModel) {
                        // Counts are keyed by title, so text items sharing a title get the same
                        // count; titles absent from the result get 0.
                        item.copy(offerCount = counts.getOrDefault(item.title, 0))
                    } else {
                        item
                    }
                }
            }
        )
    }

    // Re-emits the current items on every tick
    private fun refreshOnTick(
        items: Flow<List<ListItemModel>>,
        ticks: Flow<Long>
    ): Flow<List<ListItemModel>> = combine(items, ticks) { currentItems, _ -> currentItems }

    private suspend fun getShareTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_share_title)
    }

    private suspend fun getDeleteAllTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_all_title)
    }

    private suspend fun getDeleteAllMessage(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_all_message)
    }

    private suspend fun getDeleteCheckedTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_checked_title)
    }

    private suspend fun getDeleteCheckedMessage(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_checked_message)
    }

    private suspend fun getDeleteExpiredTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_expired_title)
    }

    private suspend fun getDeleteExpiredMessage(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_expired_message)
    }
}
