/*
 * Finds the clipped items whose offer has expired and purges old items from the repository. It
 * then tracks one menu-delete event, plus one deleted-item event for each expired item it found.
 * All of this runs on the given dispatcher, and failures are logged, not thrown.
 */
package shoppinglist

import app.logging.Logger
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemDeletedFromOfferEvent
import app.tracking.events4.ShoppingListMenuDelete
import app.tracking2.TrackingEventProcessor
import datetime.Clock
import kotlinx.coroutines.withContext
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

/**
 * Handles the act of removing the shopping list items whose offer has expired
 */
class ShoppingListItemExpiryUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val timeProvider: Clock,
    private val dispatcher: CoroutineContext,
) {
    suspend operator fun invoke() {
        withContext(dispatcher) {
            try {
                // One instant is used for the whole pass, and !isAfter(now) counts an expiry equal
                // to now as expired: an offer expiring at 12:00 and checked at 12:00 is included.
                val now = timeProvider.currentZonedDateTime()
                // Only clipped items carry an expiry date; text items never expire.
                val expiredItems = shoppingListRepository.getAllItems()
                    .filter { it is ClippedItem && !it.clipping.expireDate.isAfter(now) }

                // The items are read before the purge so the events below can still describe them;
                // if the purge throws, no event is tracked.
                shoppingListRepository.purgeOldItems()

                trackingEventNotifier.track(
                    ShoppingListMenuDelete(ShoppingListMenuDelete.ShoppingListDeleteOption.DELETE_EXPIRED_OFFERS_BUTTON)
                )
                expiredItems.forEach { item ->
                    val offer = (item as ClippedItem).clipping
                    trackingEventNotifier.track(
                        ShoppingListItemDeletedFromOfferEvent(
                            brochureId = offer.brochureId,
                            itemId = item.id,
                            name = item.title,
                            offerId = (item as? ListItem.Offer)?.clipping?.offerId,
                            source = OfferPlacement.DELETE_EXPIRED_OFFERS_BUTTON,
                            publisherId = offer.publisherId,
                            pageNumber = offer.pageNumber,
                            regularPrice = (item as? ListItem.Offer)?.clipping?.originalPrice,
                            reducedPrice = (item as? ListItem.Offer)?.clipping?.reducedPrice,
                            uuid = item.uuid,
                        )
                    )
                }
            } catch (cause: Throwable) {
                // The error is logged and swallowed, so invoke returns normally even when reading,
                // purging or tracking fails.
                Logger.error(cause, "Could not delete expired items").log()
            }
        }
    }
}
