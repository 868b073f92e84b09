/*
 * Adds items to the shopping list in three ways: from a ready database model, from a typed title,
 * or from an offer on a brochure page. Each successful add is reported as a
 * ShoppingListItemAddedFromOfferEvent through the tracking notifier. All work is subscribed on the
 * IO scheduler. The title and offer variants first look up an existing entry: an unchecked match
 * ends in ExistingShoppingListItemException, a checked match is unchecked through
 * CheckItemUseCase, and only otherwise is the prepared add subscribed.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.util.toDate
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.exceptions.ExistingShoppingListItemException
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemAddedFromOfferEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.util.lowestDiscountedPrice
import com.taltatia.zenrorix.util.lowestRegularPrice
import com.taltatia.model.Brochure
import com.taltatia.model.Offer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.UUID

/**
 * Holds no mutable state of its own; every call builds a fresh Rx chain from the injected
 * repositories and use case.
 */
class AddShoppingListItemUseCase(
        private val shoppingListRepository: ShoppingListRepository,
        private val brochureRepository: BrochureRepository,
        private val offerRepository: OfferRepository,
        private val schedulersProvider: SchedulersProvider,
        private val trackingEventNotifier: TrackingEventNotifier,
        private val checkItemUseCase: CheckItemUseCase
) {
    /**
     * Stores the given model with no duplicate lookup and completes once the repository emits the
     * stored item, whose value ignoreElement then drops.
     */
    fun run(item: ShoppingListItemDatabaseModel, source: ShoppingListOfferEventSource, showFeedback: Boolean = true): Completable {
        // Event fields are read from addedItem, the model the repository emits, rather than from
        // the input item.
        return shoppingListRepository.addShoppingListItem(item, showFeedback)
                .doOnSuccess { addedItem ->
                    if (item.clipping.brochureId != null) {
                        // With a brochure id, the publisher id for the event needs a separate
                        // brochure fetch. This subscription is detached from the returned
                        // Completable, so the add completes without waiting for it, and a fetch
                        // failure is only logged via Hipster.
                        brochureRepository[item.clipping.brochureId]
                                .subscribeOn(schedulersProvider.io)
                                .subscribe(
                                        { brochure ->
                                            trackingEventNotifier.notifyEvent(ShoppingListItemAddedFromOfferEvent(
                                                    brochureId = addedItem.clipping.brochureId ?: 0L,
                                                    itemId = addedItem.id,
                                                    name = addedItem.title,
                                                    offerId = addedItem.clipping.offerId,
                                                    source = source,
                                                    publisherId = brochure.publisher!!.id,
                                                    pageNumber = addedItem.clipping.pageNumber,
                                                    uuid = addedItem.uuid
                                            ))
                                        },
                                        { throwable ->
                                            Hipster.e(throwable, "Could not track offer saved to shopping list")
                                                    .send()
                                        }
                                )
                    } else {
                        // Without a brochure id, the event is sent synchronously inside
                        // doOnSuccess, with publisherId null and brochureId falling back to 0.
                        trackingEventNotifier.notifyEvent(ShoppingListItemAddedFromOfferEvent(
                                brochureId = addedItem.clipping.brochureId ?: 0L,
                                itemId = addedItem.id,
                                name = addedItem.title,
                                offerId = addedItem.clipping.offerId,
                                source = source,
                                publisherId = null,
                                pageNumber = addedItem.clipping.pageNumber,
                                uuid = addedItem.uuid
                        ))
                    }
                }
                .ignoreElement()
                .subscribeOn(schedulersProvider.io)
    }

    /**
     * The Single emits true when an existing checked item with this title was reused and false
     * when a new item was added.
     */
    fun run(title: String, source: ShoppingListOfferEventSource, showFeedback: Boolean = true): Single<Boolean> {
        // The Single is subscribed only in the fallback branch below, so its tracking event fires
        // only for a real add. The all-null Clipping gives the item no brochure, offer, position
        // or price, and a new uuid is generated on every call.
        val addItem = shoppingListRepository.addShoppingListItem(
                item = ShoppingListItemDatabaseModel(
                        title = title,
                        uuid = UUID.randomUUID().toString(),
                        clipping = Clipping(null, null, null, null, null, null, null, null, null, null, null, null, null, false, false)
                ),
                showFeedback = showFeedback
        )
                .doOnSuccess { addedItem ->
                    trackingEventNotifier.notifyEvent(ShoppingListItemAddedFromOfferEvent(
                            brochureId = 0L,
                            itemId = addedItem.id,
                            name = title,
                            offerId = null,
                            source = source,
                            publisherId = null,
                            pageNumber = null,
                            uuid = addedItem.uuid
                    ))
                }
                .subscribeOn(schedulersProvider.io)

        // An existing unchecked item fails with ExistingShoppingListItemException, a checked one is unchecked
        // again (true); any other failure adds a new item (false).
        return shoppingListRepository.getManualItem(title)
                .flatMap { item ->
                    if (!item.isChecked) {
                        // Throwing inside flatMap becomes an error signal, which the
                        // onErrorResumeNext below passes on unchanged instead of adding a second
                        // item.
                        throw ExistingShoppingListItemException()
                    }
                    // This inner Single is covered by the same onErrorResumeNext, so if unchecking
                    // fails, the chain falls through to adding a new item and emits false.
                    checkItemUseCase.run(item.id, false).map { true }
                }
                .onErrorResumeNext {
                    // Only the duplicate marker is rethrown; every other error, from the lookup or
                    // from unchecking, switches to addItem.
                    if (it is ExistingShoppingListItemException) {
                        Single.error(it)
                    } else {
                        addItem.map { false }
                    }
                }
                .subscribeOn(schedulersProvider.io)
    }

    /**
     * Builds an item from a brochure offer, copying the offer's position, size, prices and
     * publisher and the brochure's expiry date into the Clipping.
     */
    @Suppress("ComplexMethod")
    fun run(brochureId: Long, pageNumber: Int, offerId: String, source: ShoppingListOfferEventSource, showFeedback: Boolean = true): Single<Boolean> {
        // Brochure and offer are fetched together with zip. If either fetch fails, addItem fails,
        // and because it runs inside onErrorResumeNext, that error reaches the caller unchanged.
        val addItem = Single.zip(
                brochureRepository[brochureId],
                offerRepository.get(offerId),
                BiFunction<Brochure, Offer, Pair<Brochure, Offer>> { brochure, offer -> Pair(brochure, offer) }
        )
                .flatMap { (brochure, offer) ->
                    val originalPrice = offer.lowestRegularPrice?.amount ?: offer.lowestRegularPrice?.minAmount
                    // Each price uses amount and falls back to minAmount when amount is null.
                    // Example: regular 2.99 with discounted 2.99 stores reducedPrice null, while
                    // regular 2.99 with discounted 1.99 stores 1.99; originalPrice is kept in both
                    // cases.
                    val reducedPrice = offer.lowestDiscountedPrice?.amount ?: offer.lowestDiscountedPrice?.minAmount
                    // imageUrl takes the offer's first image, or else the image from the brochure.
                    // The currency comes from regularPrice, not from the lowest regular price used
                    // for the amounts.
                    shoppingListRepository.addShoppingListItem(
                            item = ShoppingListItemDatabaseModel(
                                    title = offer.name,
                                    imageUrl = (offer.images.firstOrNull() ?: offer.imageFromBrochure).url,
                                    uuid = UUID.randomUUID().toString(),
                                    clipping = Clipping(
                                            brochureId = brochureId,
                                            pageNumber = pageNumber,
                                            offerId = offerId,
                                            publisherId = offer.publisherId,
                                            publisherName = brochure.publisher!!.name,
                                            expireDate = brochure.validUntil.toDate(),
                                            top = offer.y,
                                            left = offer.x,
                                            width = offer.width,
                                            height = offer.height,
                                            reducedPrice = if (originalPrice != reducedPrice) reducedPrice else null,
                                            originalPrice = originalPrice,
                                            currency = offer.regularPrice?.currencyCode
                                    )
                            ),
                            showFeedback = showFeedback
                    )
                            .doOnSuccess { addedItem ->
                                trackingEventNotifier.notifyEvent(ShoppingListItemAddedFromOfferEvent(
                                        brochureId = brochureId,
                                        itemId = addedItem.id,
                                        name = addedItem.title,
                                        offerId = addedItem.clipping.offerId,
                                        source = source,
                                        publisherId = offer.publisherId,
                                        pageNumber = pageNumber,
                                        regularPrice = addedItem.clipping.originalPrice,
                                        reducedPrice = addedItem.clipping.reducedPrice,
                                        uuid = addedItem.uuid
                                ))
                            }
                }
                .subscribeOn(schedulersProvider.io)

        // Same handling as for manual items, keyed by the offer id.
        return shoppingListRepository.findOfferItem(offerId)
                .flatMap { item ->
                    if (!item.isChecked) {
                        // The lookup is keyed by offerId only, so the same offer clipped from
                        // another page or brochure still counts as existing.
                        throw ExistingShoppingListItemException()
                    }
                    // No tracking event is sent on this path, because the event is attached only
                    // to addItem.
                    checkItemUseCase.run(item.id, false).map { true }
                }
                .onErrorResumeNext {
                    if (it is ExistingShoppingListItemException) {
                        Single.error(it)
                    } else {
                        // Subscribes the zipped fetch and write built above. Its event reports the
                        // regular and reduced prices read back from the stored clipping, so a
                        // discount equal to the regular price is reported as null.
                        addItem.map { false }
                    }
                }
                .subscribeOn(schedulersProvider.io)
    }
}
