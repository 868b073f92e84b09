/*
 * Deletes one shopping list item by id and tracks it. run() asks the repository to delete the
 * item. The deleted model it returns is passed to trackDeletion, which sends the event. When the
 * item's clipping has a brochure id, the brochure is loaded first so the event can carry its
 * publisher id.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemDeletedFromOfferEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import io.reactivex.Single

class DeleteShoppingListItemUseCase(
        private val shoppingListRepository: ShoppingListRepository,
        private val brochureRepository: BrochureRepository,
        private val schedulersProvider: SchedulersProvider,
        private val trackingEventNotifier: TrackingEventNotifier
) {

    /**
     * The brochure lookup is subscribed here on its own and is not part of the Single that run()
     * returns. So the deletion result can be delivered before, or without, the tracking event.
     */
    private fun trackDeletion(item: ShoppingListItemDatabaseModel, source: ShoppingListOfferEventSource) {

        val brochureId = item.clipping.brochureId
        if (brochureId != null) {
             brochureRepository.get(brochureId)
                 .subscribe({ brochure ->
                     trackingEventNotifier.notifyEvent(
                         ShoppingListItemDeletedFromOfferEvent(
                             brochureId = brochureId,
                             itemId = item.id,
                             name = item.title,
                             offerId = item.clipping.offerId,
                             source = source,
                             publisherId = brochure.publisher!!.id,
                             pageNumber = item.clipping.pageNumber,
                             regularPrice = item.clipping.originalPrice,
                             reducedPrice = item.clipping.reducedPrice,
                             uuid = item.uuid
                         )
                     )
                 }, {
                     // A failed brochure load only logs, so no deletion event is sent for that
                     // item.
                     Hipster.e(it, "Could not load brochure")
                 })
        } else {
            // With no brochure id, the event uses brochureId 0 and a null publisherId and is sent
            // at once.
            trackingEventNotifier.notifyEvent(
                ShoppingListItemDeletedFromOfferEvent(
                    brochureId = 0,
                    itemId = item.id,
                    name = item.title,
                    offerId = item.clipping.offerId,
                    source = source,
                    publisherId = null,
                    pageNumber = item.clipping.pageNumber,
                    regularPrice = item.clipping.originalPrice,
                    reducedPrice = item.clipping.reducedPrice,
                    uuid = item.uuid
                )
            )
        }
    }

    /**
     * showFeedback is passed straight to the repository. Tracking runs inside doOnSuccess, so only
     * a successful delete is tracked.
     */
    fun run(id: Long, source: ShoppingListOfferEventSource, showFeedback: Boolean = true): Single<ShoppingListItemDatabaseModel> =
        shoppingListRepository.deleteItem(id, showFeedback)
            .doOnSuccess {
                trackDeletion(it, source)
            }
            .subscribeOn(schedulersProvider.io)
}
