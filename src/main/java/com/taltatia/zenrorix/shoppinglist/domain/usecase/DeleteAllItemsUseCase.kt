/*
 * Deletes every shopping list item and tracks the deletion. Each stored item gets its own deletion
 * event, then a single menu event is sent once the repository has cleared the list. toList makes
 * clearing wait until every item event has been sent. subscribeOn moves the reading, tracking and
 * clearing onto the io scheduler.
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

class DeleteAllItemsUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val schedulersProvider: SchedulersProvider,
) {
    fun run(): Completable {
        return shoppingListRepository.shoppingListItems
            .flatMapObservable { Observable.fromIterable(it) }
            .doOnNext {
                // Items without a brochure id are reported with brochure id 0.
                trackingEventNotifier.notifyEvent(
                    ShoppingListItemDeletedFromOfferEvent(
                        it.clipping.brochureId?.toLong() ?: 0L,
                        it.id,
                        it.title,
                        it.clipping.offerId,
                        ShoppingListOfferEventSource.DELETE_ALL_BUTTON,
                        it.clipping.publisherId,
                        it.clipping.pageNumber,
                        it.clipping.originalPrice,
                        it.clipping.reducedPrice,
                        it.uuid
                    )
                )
            }
            .toList()
            .flatMapCompletable { shoppingListRepository.clearItems() }
            .doOnComplete {
                // Runs only after clearItems completes. With an empty list, toList still emits an
                // empty list, so clearing and this event still happen.
                trackingEventNotifier.notifyEvent(
                    ShoppingListMenuDelete(ShoppingListMenuDelete.Element.DELETE_ALL_BUTTON)
                )
            }
            .subscribeOn(schedulersProvider.io)
    }
}
