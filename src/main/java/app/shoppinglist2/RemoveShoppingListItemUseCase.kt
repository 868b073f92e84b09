/*
 * Passes the given item to the repository's updateItem call and does nothing else before or after.
 */
package app.shoppinglist2

import app.shoppinglist.domain.ListItem
import shoppinglist.sync.ShoppingListRepository

class RemoveShoppingListItemUseCase(
	private val shoppingListRepository: ShoppingListRepository,
) {
	suspend fun remove(item: ListItem) {
		shoppingListRepository.updateItem(item)
	}
}
