/*
 * Toggles the expiry-notification flag of one shopping-list item. It loads the item on the io
 * scheduler and pairs it with its brochure when the item has a brochure id. It then checks that
 * enabling is allowed, writes the flipped item and, once the write completes, sends an enabled or
 * disabled tracking event. Enabling schedules the notification worker jobs, and disabling also
 * resets the shown flag. Failed checks reach the subscriber as the two nested exceptions through
 * the returned Completable, which emits on the ui scheduler.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListNotificationDisabled
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListNotificationEnabled
import com.taltatia.model.Brochure
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.concurrent.TimeUnit

class UpdateShoppingListNotificationUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val schedulersProvider: SchedulersProvider,
    private val brochureRepository: BrochureRepository,
    private val trackingEventNotifier: TrackingEventNotifier
) {

    fun run(databaseId: Long) : Completable {
        return shoppingListRepository.findItem(databaseId)
            .subscribeOn(schedulersProvider.io)
            .flatMap{
                item ->
                if(item.clipping.brochureId == null) {
                    // Items without a brochure id skip the brochure lookup and pair with null, and
                    // they later get no tracking event.
                    Single.just(item to null)
                } else
                Single.zip(
                    Single.just(item),
                    brochureRepository.get(item.clipping.brochureId),
                    BiFunction { i: ShoppingListItemDatabaseModel, b: Brochure -> i to b }
                )
            }
            .flatMapCompletable{ (item, brochure) ->
                // Enabling the notification requires an expiry date more than 32 hours ahead
                val threshold = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(32))
                // Checks run only when turning the notification on, and turning it off is allowed
                // whatever the expiry date.
                if(!item.clipping.expireNotificationEnabled) {
                    if(item.clipping.expireDate == null) {
                        throw NoExpirationDateException(item.id, item.title)
                    }
                    // Example: at 10:00 the threshold is 18:00 the next day, so an item expiring
                    // at noon the next day is rejected while one expiring two days later passes.
                    if(threshold.after(item.clipping.expireDate)) {
                        throw ItemExpiringSoonException(item.id, item.title)
                    }
                }
                // The flag is flipped from the stored value, so each call toggles it.
                var clipping = item.clipping.copy(expireNotificationEnabled = !item.clipping.expireNotificationEnabled)
                if(clipping.expireNotificationEnabled) {
                    // When enabling, expireDate is non-null here because of the check above, and
                    // the jobs are scheduled before the update is written.
                    setNotification(item.clipping.expireDate)
                } else {
                    clipping = clipping.copy(expireNotificationShown = false)
                }
                shoppingListRepository.updateShoppingListItem(item.copy(clipping = clipping))
                    .doOnComplete {
                        // Items without a brochure id are updated but not tracked.
                        val brochureId = item.clipping.brochureId ?: return@doOnComplete
                        val event = when (clipping.expireNotificationEnabled) {
                            // The page number is reported one-based, so a stored 0 is sent as 1,
                            // and it must be non-null here.
                            true -> ShoppingListNotificationEnabled(
                                item.clipping.offerId,
                                brochureId,
                                brochure?.publisher?.id.toString(),
                                item.clipping.pageNumber!! + 1
                            )
                            false -> {
                                ShoppingListNotificationDisabled(
                                    item.clipping.offerId,
                                    brochureId,
                                    brochure?.publisher?.id.toString(),
                                    item.clipping.pageNumber!! + 1
                                )
                            }
                        }
                        // The event is sent only after the repository update completes, so a
                        // failed write sends no event.
                        trackingEventNotifier.notifyEvent(event)
                    }
            }.observeOn(schedulersProvider.ui)
    }

    /**
     * A null date schedules nothing, and any non-null date schedules the worker's jobs without
     * passing the date on.
     */
    private fun setNotification(expireDate: Date?) {
        expireDate?.let {
            ShoppingListNotificationWorker.scheduleNotificationJobs()
        }
    }

    /**
     * The item id is kept for callers to identify the rejected item, while the name only goes into
     * the message.
     */
    class ItemExpiringSoonException(val id: Long, name: String) : Exception("Item $name will expire soon")
    class NoExpirationDateException(val id: Long, name: String) : Exception("No expiration date for $name")
}
