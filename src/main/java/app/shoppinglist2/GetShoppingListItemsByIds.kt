package app.shoppinglist2

import app.brochure9.OfferId
import app.shoppinglist.domain.ListItem
import kotlinx.coroutines.flow.Flow
import shoppinglist.sync.ShoppingListRepository

/**
 * Observes the shopping list items that belong to the given offers.
 */
class GetShoppingListItemsByIds(
    private val shoppingListRepository: ShoppingListRepository,
) {
    /**
     * Emits again on every change of the list. Null or empty ids observe every item.
     */
    fun fetchItemsByIds(ids: List<OfferId>? = null): Flow<List<ListItem>> =
        shoppingListRepository.observeItems(ids)
}

/**
 * True when one of the offer items of this list was clipped from the offer with this id.
 */
fun List<ListItem>.isFavorite(offerId: String): Boolean =
    any { it is ListItem.Offer && it.clipping.offerId.stringId == offerId }
