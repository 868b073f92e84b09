package app.shoppinglist2

import app.logging.Logger
import app.shoppinglist.domain.ClippedItem
import kotlinx.coroutines.withContext
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

/**
 * Keeps the expiry reminder jobs in line with the list: they are scheduled while any clipped item
 * waits for its expiry reminder, and cancelled otherwise.
 */
class SyncNotificationsUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val scheduleNotifications: () -> Unit,
    private val cancelNotifications: () -> Unit,
    private val dispatcher: CoroutineContext,
) {
    suspend fun syncNotifications() {
        val pending = withContext(dispatcher) {
            runCatching {
                shoppingListRepository.getAllItems()
                    .filterIsInstance<ClippedItem>()
                    .any { it.clipping.expireNotificationEnabled && !it.clipping.expireNotificationShown }
            }
        }.getOrElse {
            Logger.error(it, "Could not read shopping list items for the reminders").log()
            return
        }
        if (pending) scheduleNotifications() else cancelNotifications()
    }
}
