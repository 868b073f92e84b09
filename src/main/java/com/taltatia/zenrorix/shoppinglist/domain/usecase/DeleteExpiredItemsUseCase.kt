/*
 * Deletes shopping list items whose clipping has expired and tracks each deletion. The
 * repository's item list is read once and flattened, and items with an expire date before the
 * captured time are kept. Each kept item sends a deletion event from the delete-expired-offers
 * button. Once all events are sent, the repository deletes expired items. A single menu-delete
 * event follows when that completes.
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
import java.util.Calendar

class DeleteExpiredItemsUseCase(
        private val shoppingListRepository: ShoppingListRepository,
        private val trackingEventNotifier: TrackingEventNotifier,
        private val schedulersProvider: SchedulersProvider
) {

    fun run(): Completable {
        // Taken when run() is called, not when the Completable is subscribed, so a late
        // subscription still compares against this earlier moment.
        val currentTime = Calendar.getInstance().time

        // Items with a null expireDate are never counted as expired, and a null brochureId is
        // reported as 0. toList collects an empty list when nothing matched, so deleteExpiredItems
        // and the menu event still run.
        return shoppingListRepository.shoppingListItems
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.clipping.expireDate?.before(currentTime) ?: false }
            .doOnNext { shoppingListItemDatabaseModel ->
                trackingEventNotifier.notifyEvent(
                    ShoppingListItemDeletedFromOfferEvent(
                        brochureId = shoppingListItemDatabaseModel.clipping.brochureId ?: 0,
                        itemId = shoppingListItemDatabaseModel.id,
                        name = shoppingListItemDatabaseModel.title,
                        offerId = shoppingListItemDatabaseModel.clipping.offerId,
                        source = ShoppingListOfferEventSource.DELETE_EXPIRED_OFFERS_BUTTON,
                        publisherId = shoppingListItemDatabaseModel.clipping.publisherId,
                        pageNumber = shoppingListItemDatabaseModel.clipping.pageNumber,
                        regularPrice = shoppingListItemDatabaseModel.clipping.originalPrice,
                        reducedPrice = shoppingListItemDatabaseModel.clipping.reducedPrice,
                        uuid = shoppingListItemDatabaseModel.uuid
                    )
                )
            }
            .toList()
            .flatMapCompletable { shoppingListRepository.deleteExpiredItems() }
            .doOnComplete { trackingEventNotifier.notifyEvent(ShoppingListMenuDelete(ShoppingListMenuDelete.Element.DELETE_EXPIRED_OFFERS_BUTTON)) }
            .subscribeOn(schedulersProvider.io)
    }
}
