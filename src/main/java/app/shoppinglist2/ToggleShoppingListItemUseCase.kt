/*
 * Adds an offer to the shopping list if it is missing and removes it if present. Adding returns
 * the add use case's Result unchanged. Removing looks up the stored item by offer id, deletes it
 * by that item's id, and maps a successful delete to false.
 */
package app.shoppinglist2

import app.brochure9.OfferContext
import app.tracking.events4.OfferPlacement
import landenor.MessageException
import shoppinglist.sync.ShoppingListRepository

class ToggleShoppingListItemUseCase(
	private val shoppingListRepository: ShoppingListRepository,
	private val addShoppingListItemByOfferIdUseCase: ShoppingListSyncUseCase,
	private val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase
) {
	suspend fun toggleByOfferId(offerContext: OfferContext, brochureEngagementId: String? = null, source: OfferPlacement): Result<Boolean> {
		if (!shoppingListRepository.containsOffer(offerContext.offerId.stringId)) {
			return addShoppingListItemByOfferIdUseCase.addItem(
				offerContext,
				brochureEngagementId,
				placement = source
			)
		}

		// An item that is missing right after containsOffer succeeded is reported as a
		// MessageException failure, not as a thrown error.
		val offer = try {
			shoppingListRepository.findOffer(offerContext.offerId.stringId)
		} catch (e: Throwable) {
			return Result.failure(e)
		} ?: return Result.failure(MessageException())

		return try {
			// After a successful removal the offer is no longer on the list
			deleteShoppingListItemUseCase.deleteItem(
				offer.id,
				source,
				brochureEngagementId
			).map { false }
		} catch (e: Throwable) {
			Result.failure(e)
		}
	}
}
