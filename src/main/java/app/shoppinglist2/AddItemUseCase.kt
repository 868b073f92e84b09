package app.shoppinglist2

import app.brochure9.BrochureId
import app.shoppinglist.domain.ListItem
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemAddedFromOfferEvent
import app.tracking2.TrackingEventProcessor
import com.taltatia.zenrorix.shoppinglist.exceptions.ExistingShoppingListItemException
import app.logging.Logger
import shoppinglist.sync.ShoppingListRepository

/**
 * Handles the act of adding a shopping list item.
 * - If a checked item with the same title already exists,
 *   it unchecks the existing item instead; if it is not checked, adding fails
 */
class AddItemUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val checkItemUseCase: CheckItemUseCase,
) {

    /**
     * Saves a text item to the shopping list.
     * @return Result.success(true) if a new item was added, Result.success(false) if existing item was unchecked, Result.failure otherwise
     */
    suspend fun add(title: String, source: OfferPlacement): Result<Boolean> {
        // shopping list item with name already exists?
        val existingItem = shoppingListRepository.findItemByTitle(title)
        // When this item is checked, setChecked(false) removes it from the list and sends an
        // unchecked event rather than leaving it unchecked.
        if (existingItem != null) { // Yes: uncheck existing item
            if (existingItem.isChecked) {
                return checkItemUseCase.setChecked(existingItem.id, false).map { false }
            } else {
                // An existing unchecked item with this title is never duplicated; the caller gets
                // an ExistingShoppingListItemException failure.
                return Result.failure(ExistingShoppingListItemException())
            }
        }

        // No: add new item
        val item = try {
            shoppingListRepository.addItem(
                ListItem.Text(
                    title = title
                )
            )
        } catch (cause: Throwable) {
            // A save error is logged and returned as a failure, and no tracking event is sent.
            Logger.error(cause, "Could not save shopping list item").log()
            return Result.failure(cause)
        }

        // Tracking runs only after a successful save, so the event carries the saved item's id and
        // uuid.
        trackingEventNotifier.track(
            ShoppingListItemAddedFromOfferEvent(
                itemId = item.id,
                brochureId = BrochureId(""),
                name = title,
                offerId = null,
                source = source,
                regularPrice = null,
                reducedPrice = null,
                uuid = item.uuid
            )
        )

        return Result.success(true)
    }
}
