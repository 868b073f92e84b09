/*
 * Empties the shopping list on the injected dispatcher and reports the action to tracking. It
 * sends one menu event for the delete-all action, then one deletion event per removed item. Items
 * are read before clearing so their data is still available for the per-item events. Failures are
 * logged and swallowed, so callers cannot tell whether anything was deleted.
 */
package app.shoppinglist2

import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.brochure9.BrochureId
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemDeletedFromOfferEvent
import app.tracking.events4.ShoppingListMenuDelete
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.withContext
import app.logging.Logger
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

/**
 * Handles the act of removing all shopping list items
 */
class DeleteAllItemsUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Delete all shopping list items in background
     */
    suspend fun deleteAll() {
        withContext(dispatcher) {
            try {
                // The per-item events below are built from this snapshot, not from the repository
                // after clearing.
                val allItems = shoppingListRepository.getAllItems()

                // If clearing throws, no tracking event is sent at all.
                shoppingListRepository.clearItems()

                trackingEventNotifier.track(
                    ShoppingListMenuDelete(
                        shoppingListElement = ShoppingListMenuDelete.ShoppingListDeleteOption.DELETE_ALL_BUTTON
                    )
                )

                // An empty list still produces the menu event but no per-item events.
                for (item in allItems) {
                    val offer = (item as? ClippedItem)?.clipping
                    // Offer id and prices are filled only for ListItem.Offer items; any other item
                    // gets nulls, and items without a clipping get BrochureId("").
                    trackingEventNotifier.track(
                        ShoppingListItemDeletedFromOfferEvent(
                            brochureId = offer?.brochureId ?: BrochureId(""),
                            itemId = item.id,
                            name = item.title,
                            offerId = (item as? ListItem.Offer)?.clipping?.offerId,
                            source = OfferPlacement.DELETE_ALL_BUTTON,
                            publisherId = offer?.publisherId,
                            pageNumber = offer?.pageNumber,
                            regularPrice = (item as? ListItem.Offer)?.clipping?.originalPrice,
                            reducedPrice = (item as? ListItem.Offer)?.clipping?.reducedPrice,
                            uuid = item.uuid
                        )
                    )
                }
            } catch (cause: Throwable) {
                // An exception partway through the loop stops the remaining item events, and
                // deleteAll still returns normally.
                Logger.error(cause, "Could not delete all items").log()
            }
        }
    }
}
