package app.shoppinglist2

import app.shoppinglist.domain.ListItem
import shoppinglist.sync.ShoppingListRepository

/**
 * The shopping list items clipped from one brochure.
 */
class GetBrochureItems(
    private val shoppingListRepository: ShoppingListRepository,
) {
    suspend fun getItemsForBrochure(brochureId: String): List<ListItem> =
        shoppingListRepository.getItemsByBrochure(brochureId)
}
