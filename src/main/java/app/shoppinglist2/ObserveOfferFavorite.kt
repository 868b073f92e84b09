package app.shoppinglist2

import app.brochure9.OfferId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import shoppinglist.sync.ShoppingListRepository

/**
 * Tells whether an offer is on the shopping list, again whenever that changes.
 */
class ObserveOfferFavorite(
    private val shoppingListRepository: ShoppingListRepository,
) {
    fun isOfferFavorite(offerId: OfferId): Flow<Boolean> =
        shoppingListRepository.observeOffer(offerId.stringId)
            .map { it != null }
            .distinctUntilChanged()
}
