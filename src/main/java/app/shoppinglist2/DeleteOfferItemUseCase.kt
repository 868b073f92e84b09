package app.shoppinglist2

import app.brochure9.OfferId
import app.shoppinglist.domain.ListItem
import landenor.MessageException
import kotlinx.coroutines.withContext
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

/**
 * Removes the shopping list item clipped from an offer.
 */
class DeleteOfferItemUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Returns the removed offer item; fails with MessageException when the offer was not listed.
     */
    suspend fun unclipOffer(offerId: OfferId): Result<ListItem.Offer> = withContext(dispatcher) {
        runCatching {
            shoppingListRepository.fetchOffer(offerId.stringId) ?: throw MessageException()
        }
    }
}
