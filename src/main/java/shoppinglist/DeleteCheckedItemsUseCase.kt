/*
 * Deletes all checked shopping list items on the given dispatcher, then tracks one menu-delete
 * event plus one deleted-item event for each item that was checked; any failure is logged instead
 * of thrown.
 */
package shoppinglist

import app.brochure9.BrochureId
import app.logging.Logger
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemDeletedFromOfferEvent
import app.tracking.events4.ShoppingListMenuDelete
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.withContext
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

/**
 * Handles the act of removing every checked shopping list item
 */
class DeleteCheckedItemsUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val dispatcher: CoroutineContext,
) {
    suspend operator fun invoke() {
        withContext(dispatcher) {
            try {
                // The checked items are read first, so each one can still be described in its
                // own event after the delete.
                val checkedItems = shoppingListRepository.getAllItems().filter { it.isChecked }

                // If the delete throws, the catch below skips all tracking, so no event reports a
                // delete that did not happen.
                shoppingListRepository.removeCheckedItems()

                trackingEventNotifier.track(
                    ShoppingListMenuDelete(ShoppingListMenuDelete.ShoppingListDeleteOption.DELETE_ARCHIVED_BUTTON)
                )
                // Each item event uses the source DELETE_ARCHIVED_BUTTON, the same option as the
                // menu event just above.
                checkedItems.forEach { it.trackDeleted(OfferPlacement.DELETE_ARCHIVED_BUTTON) }
            } catch (cause: Throwable) {
                // Callers of invoke never see a failure; it returns normally after logging.
                Logger.error(cause, "Could not delete checked items").log()
            }
        }
    }

    private fun ListItem.trackDeleted(source: OfferPlacement) {
        // Clipped items fill the brochure, publisher and page fields from their clipping; only a
        // ListItem.Offer also supplies an offer id and prices, so other items leave those null.
        val offer = (this as? ClippedItem)?.clipping
        trackingEventNotifier.track(
            ShoppingListItemDeletedFromOfferEvent(
                brochureId = offer?.brochureId ?: BrochureId(""),
                itemId = id,
                name = title,
                offerId = (this as? ListItem.Offer)?.clipping?.offerId,
                source = source,
                publisherId = offer?.publisherId,
                pageNumber = offer?.pageNumber,
                regularPrice = (this as? ListItem.Offer)?.clipping?.originalPrice,
                reducedPrice = (this as? ListItem.Offer)?.clipping?.reducedPrice,
                uuid = uuid,
            )
        )
    }
}
