/*
 * Marks one shopping list item as checked or unchecked and reports the change to tracking. The
 * item is loaded from the repository and, when it has a brochure id, paired with its brochure so
 * the event can carry the publisher id. The item is then checked or unchecked in the repository,
 * and the tracking event is sent only after that write completes. Checking also stores the current
 * time in app settings, and the next call reads it to decide whether the archive info is due.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemCheckedFromOfferEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemUncheckedFromOfferEvent
import com.taltatia.model.Brochure
import com.taltatia.settings.AppSettings
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class CheckItemUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val brochureRepository: BrochureRepository,
    private val schedulersProvider: SchedulersProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings,
) {
    /**
     * Emits true only for a check when the archive info is due; an uncheck always emits false.
     */
    fun run(itemId: Long, isChecked: Boolean): Single<Boolean> {
        val oneDayInMillis = TimeUnit.DAYS.toMillis(1)
        // This is read when run is called, not when the Single is subscribed, so a late
        // subscription still uses the old timestamp. Example: a check ten hours earlier gives 10h
        // < 24h, so false; zero means no time was ever stored, so true.
        val lastTimeShown = appSettings.preferences.lastTimeShoppingListArchiveInfoShown
        // The archive info is shown at most once a day
        val showInfoMessage =
            lastTimeShown == 0L || (System.currentTimeMillis() - lastTimeShown) >= oneDayInMillis

        return shoppingListRepository.findItem(itemId)
            .flatMap {
                // Items without a brochure id skip the lookup, and the brochure stays null, so
                // either event gets a null publisher id.
                if (it.clipping.brochureId == null) {
                    Single.just(Pair(it, null))
                } else {
                    // zip waits for the brochure lookup; if that lookup fails, the whole Single
                    // fails and the item is neither checked nor unchecked.
                    Single.zip(Single.just(it), brochureRepository[it.clipping.brochureId.toLong()],
                        BiFunction { item: ShoppingListItemDatabaseModel, brochureDetails: Brochure -> Pair(item, brochureDetails) }
                    )
                }
            }
            .flatMap { (item, brochure) ->
                if (isChecked) {
                    shoppingListRepository.checkItem(item)
                        .doOnComplete {
                            // This is written on every completed check, whether or not the caller
                            // then shows the message, so another check within a day returns false.
                            appSettings.preferences.lastTimeShoppingListArchiveInfoShown = System.currentTimeMillis()
                            trackingEventNotifier.notifyEvent(
                                ShoppingListItemCheckedFromOfferEvent(
                                    itemId,
                                    item.clipping.offerId,
                                    item.title,
                                    brochure?.publisher?.id,
                                    item.clipping.brochureId,
                                    item.clipping.pageNumber,
                                    item.clipping.originalPrice,
                                    item.clipping.reducedPrice,
                                    item.uuid
                                )
                            )
                        }
                        .toSingleDefault(showInfoMessage)
                } else {
                    shoppingListRepository.uncheckItem(item)
                        .doOnComplete {
                            trackingEventNotifier.notifyEvent(
                                ShoppingListItemUncheckedFromOfferEvent(
                                    itemId,
                                    item.clipping.offerId,
                                    item.title,
                                    brochure?.publisher?.id,
                                    item.clipping.brochureId,
                                    item.clipping.pageNumber,
                                    item.clipping.originalPrice,
                                    item.clipping.reducedPrice,
                                    item.uuid
                                )
                            )
                        }
                        .toSingleDefault(false)
                }
            }
            .subscribeOn(schedulersProvider.io)
    }
}
