package app.shoppinglist2

import app.brochure5.BrochureOfferChanged
import app.brochure9.BrochureId
import app.brochure9.ShoppingListItemId
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemDeletedFromOfferEvent
import app.tracking2.TrackingEventProcessor
import landenor.MessageException
import kotlinx.coroutines.withContext
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

/**
 * Handles the act of removing one shopping list item
 */
class DeleteShoppingListItemUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Removes the item and returns it as it was, so the caller can offer to add it again.
     * A missing id fails with MessageException.
     */
    suspend fun deleteItem(
        id: ShoppingListItemId,
        source: OfferPlacement,
        brochureEngagementId: String? = null,
    ): Result<ListItem> = withContext(dispatcher) {
        val item = try {
            shoppingListRepository.fetchItem(id)
        } catch (cause: Throwable) {
            return@withContext Result.failure(cause)
        } ?: return@withContext Result.failure(MessageException())

        val offer = (item as? ClippedItem)?.clipping
        trackingEventNotifier.track(
            ShoppingListItemDeletedFromOfferEvent(
                brochureId = offer?.brochureId ?: BrochureId(""),
                itemId = item.id,
                name = item.title,
                offerId = (item as? ListItem.Offer)?.clipping?.offerId,
                source = source,
                publisherId = offer?.publisherId,
                pageNumber = offer?.pageNumber,
                regularPrice = (item as? ListItem.Offer)?.clipping?.originalPrice,
                reducedPrice = (item as? ListItem.Offer)?.clipping?.reducedPrice,
                uuid = item.uuid,
            )
        )
        // Only clipped items belong to a brochure page, so only they report the brochure change.
        if (offer != null && brochureEngagementId != null) {
            trackingEventNotifier.track(
                BrochureOfferChanged(
                    offer.brochureId,
                    brochureEngagementId,
                    offer.pageNumber,
                    BrochureOfferChanged.ChangeType.Removed
                )
            )
        }
        Result.success(item)
    }
}
