package app.shoppinglist2

import app.shoppinglist.domain.ListItem
import kotlinx.coroutines.flow.Flow
import shoppinglist.sync.ShoppingListRepository

/**
 * Observes the shopping list item of one offer; null while the offer is not on the list.
 */
class ObserveOffer(
    private val shoppingListRepository: ShoppingListRepository,
) {
    fun observeOffer(offerId: String): Flow<ListItem.Offer?> =
        shoppingListRepository.observeOffer(offerId)
}
