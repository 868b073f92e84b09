/*
 * Deletes only the checked items from the shopping list and tracks the deletion. All items are
 * loaded, and each checked one produces a deletion event tagged with the archived-button source.
 * After those events are collected, the repository deletes the checked items and a menu event
 * follows.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemDeletedFromOfferEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListMenuDelete
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import io.reactivex.Completable
import io.reactivex.Observable

class DeleteCheckedItemsUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val schedulersProvider: SchedulersProvider,
) {
    /**
     * Which items get removed is decided by deleteCheckedItems in the repository; the isChecked
     * filter here only chooses which items are reported.
     */
    fun run(): Completable {
        return shoppingListRepository.shoppingListItems
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.isChecked }
            .doOnNext {
                // Sent only for items that pass the isChecked filter; a missing brochure id
                // becomes 0.
                trackingEventNotifier.notifyEvent(
                    ShoppingListItemDeletedFromOfferEvent(
                        it.clipping.brochureId?.toLong() ?: 0L,
                        it.id,
                        it.title,
                        it.clipping.offerId,
                        ShoppingListOfferEventSource.DELETE_ARCHIVED_BUTTON,
                        it.clipping.publisherId,
                        it.clipping.pageNumber,
                        it.clipping.originalPrice,
                        it.clipping.reducedPrice,
                        it.uuid
                    )
                )
            }
            .toList()
            .flatMapCompletable { shoppingListRepository.deleteCheckedItems() }
            .doOnComplete {
                // Fires only after deleteCheckedItems completes, even when no item was checked and
                // no deletion event was sent.
                trackingEventNotifier.notifyEvent(
                    ShoppingListMenuDelete(ShoppingListMenuDelete.Element.DELETE_ARCHIVED_BUTTON)
                )
            }
            .subscribeOn(schedulersProvider.io)
    }
}
