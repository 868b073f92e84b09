package app.shoppinglist2

import app.shoppinglist.domain.ListItem
import shoppinglist.sync.ShoppingListRepository

/**
 * Reads every item of the shopping list once, for the background workers.
 */
class GetAllShoppingLists(
    private val shoppingListRepository: ShoppingListRepository,
) {
    suspend fun getAllLists(): List<ListItem> = shoppingListRepository.getAllItems()
}
