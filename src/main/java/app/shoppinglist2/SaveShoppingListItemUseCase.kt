/*
 * Saves a list item through the repository and, only after that save succeeds, sends a tracking
 * event that carries the new item's id. A repository exception is logged and returned as a failure
 * instead of being thrown.
 */
package app.shoppinglist2

import app.brochure9.BrochureId
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemAddedFromOfferEvent
import app.tracking2.TrackingEventProcessor
import shoppinglist.sync.ShoppingListRepository
import app.logging.Logger

class SaveShoppingListItemUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    suspend fun saveItem(item: ListItem, source: OfferPlacement): Result<Boolean> {
        val createdItem = try {
            shoppingListRepository.addItem(item)
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Could not save shopping list item").log()
            return Result.failure(throwable)
        }

        // An exception thrown by track is not caught here, so it reaches the caller even though
        // the item is already saved; success(true) is returned only after both calls complete.
        trackingEventNotifier.track(
            ShoppingListItemAddedFromOfferEvent(
                (item as? ClippedItem)?.clipping?.brochureId ?: BrochureId(""),
                createdItem.id,
                item.title,
                (item as? ListItem.Offer)?.clipping?.offerId,
                source,
                publisherId = (item as? ClippedItem)?.clipping?.publisherId,
                pageNumber = (item as? ClippedItem)?.clipping?.pageNumber,
                uuid = item.uuid
            )
        )
        return Result.success(true)
    }
}
