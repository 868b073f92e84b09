/*
 * Marks a shopping list item as checked, or removes it when unchecked, on the injected dispatcher.
 * Each change is then reported as a tracking event built from the item's clipping data. The
 * repository write always comes before the tracking call, so an event is sent only after the write
 * succeeds. Checking also reads and rewrites a timestamp in app preferences to decide whether a
 * reminder is due.
 */
package app.shoppinglist2

import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist.domain.ClippedItem
import app.tracking.events4.ShoppingListItemCheckedFromOfferEvent
import app.tracking.events4.ShoppingListItemUncheckedFromOfferEvent
import app.tracking2.TrackingEventProcessor
import app.brochure9.ShoppingListItemId
import core.NotFoundException
import datetime.Clock
import kotlinx.coroutines.withContext
import com.taltatia.settings.AppSettings
import shoppinglist.sync.ShoppingListRepository
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Handles the act of checking a shopping list item
 */
class CheckItemUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val timeProvider: Clock,
    private val appSettings: AppSettings,
    private val dispatcher: CoroutineContext,
) {
    /**
     * If unchecked removes item from shopping list
     * @return for checked items: Result.success(true) if a reminder now should be shown, false otherwise
     */
    suspend fun setChecked(id: ShoppingListItemId, checked: Boolean): Result<Boolean> {
        // All repository, preference and tracking work runs on the injected dispatcher, and the
        // resulting Result is returned unchanged.
        return withContext(dispatcher) {
            // A missing id returns a failure before anything is written or tracked.
            val item = shoppingListRepository.findItem(id)
                ?: return@withContext Result.failure(NotFoundException())

            // Plain items give null here, so every offer field in the events below becomes null.
            val offer = (item as? ClippedItem)?.clipping
            val priced = offer as? BrochureOffer.PricedOffer
            // Any exception from the repository or tracker becomes Result.failure instead of
            // propagating.
            runCatching {

                if (checked) {
                    val lastReminder = appSettings.preferences.lastTimeShoppingListArchiveInfoShown
                    // Example: a stored time 90,000,000 ms before now exceeds the one-day gap of
                    // 86,400,000 ms and yields true, while 3,600,000 ms before now yields false; a
                    // stored 0 always yields true.
                    val nowEpochMillis = timeProvider.currentEpochMillis()

                    // remind if never reminded before or last reminder is older than a day
                    val isOldReminderReplacedWithNewReminder =
                        lastReminder == 0L || nowEpochMillis - lastReminder >= TimeUnit.DAYS.toMillis(
                            1
                        )

                    // The timestamp is overwritten on every check after this call, so the one-day
                    // gap is measured from the previous check, not from the last time true was
                    // returned.
                    shoppingListRepository.checkItem(item)

                    // Remember the time of this check
                    appSettings.preferences.lastTimeShoppingListArchiveInfoShown = timeProvider.currentEpochMillis()

                    trackingEventNotifier.track(
                        ShoppingListItemCheckedFromOfferEvent(
                            id,
                            offerId = priced?.offerId,
                            name = item.title,
                            publisherId = offer?.publisherId,
                            brochureId = offer?.brochureId,
                            pageNumber = offer?.pageNumber,
                            regularPrice = priced?.originalPrice,
                            reducedPrice = priced?.reducedPrice,
                            uuid = item.uuid
                        )
                    )

                    isOldReminderReplacedWithNewReminder
                } else {
                    // Unchecking deletes the item instead of clearing a flag, and AddItemUseCase
                    // takes this path when a checked item is added again.
                    shoppingListRepository.removeItem(item)

                    trackingEventNotifier.track(
                        ShoppingListItemUncheckedFromOfferEvent(
                            id,
                            offerId = priced?.offerId,
                            name = item.title,
                            publisherId = offer?.publisherId,
                            brochureId = offer?.brochureId,
                            pageNumber = offer?.pageNumber,
                            regularPrice = priced?.originalPrice,
                            reducedPrice = priced?.reducedPrice,
                            uuid = item.uuid
                        )
                    )

                    // Removal never asks for a reminder.
                    false
                }
            }
        }
    }
}
