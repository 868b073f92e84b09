/*
 * Toggles whether an offer is on the shopping list: if the repository says the offer is not yet
 * added, a new item is built and added, otherwise the stored item is found by offer id and
 * deleted. The first overload builds the item from a brochure and offer looked up by id. The
 * second takes a ready-made title, image and Clipping. Both check on the io scheduler, run the
 * decision on computation, and deliver the Boolean on ui, true meaning added and false meaning
 * deleted.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.toDate
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.util.highestPrice
import com.taltatia.zenrorix.util.lowestDiscountedPrice
import com.taltatia.zenrorix.util.lowestRegularPrice
import io.reactivex.Single
import java.util.UUID

/**
 * Combines the add and delete use cases with the brochure, offer and shopping list repositories
 * into a single toggle action.
 */
class ToggleAddItemToShoppingListUseCase(
    private val brochureRepository: BrochureRepository,
    private val offerRepository: OfferRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val addShoppingListItemUseCase: AddShoppingListItemUseCase,
    private val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * Run use case for adding shopping list item or deleting if it's already added.
     * @param offerId offer id.
     * @param brochureId brochure id.
     * @param page offer page in a brochure.
     * @param source tracking parameters.
     * @return true if the item was added, false otherwise.
     * @see AddShoppingListItemUseCase
     * @see DeleteShoppingListItemUseCase
     */
    fun run(
        offerId: String,
        brochureId: Long,
        page: Int,
        source: ShoppingListOfferEventSource
    ): Single<Boolean> {
        // The added/not-added check decides which branch runs, so the add path only runs for an
        // offer id with no stored item.
        return shoppingListRepository.isOfferItemAdded(offerId)
            .observeOn(schedulersProvider.computation)
            .flatMap { addedToShoppingList ->
                if (!addedToShoppingList) {
                    // Both lookups must succeed before the Clipping can be built, because it needs
                    // the publisher and expiry from the brochure and the geometry and prices from
                    // the offer.
                    Single.zip(
                        brochureRepository.get(brochureId),
                        offerRepository.get(offerId)
                    ) { brochure, offer ->
                        brochure to offer
                    }
                        .flatMapCompletable { (brochure, offer) ->
                            val regularPrice = offer.lowestRegularPrice
                            // Uses the exact amount when present and falls back to minAmount, so a
                            // price given only as a range still yields a number.
                            val minOldPrice = regularPrice?.amount ?: regularPrice?.minAmount
                            val discountedPrice = offer.lowestDiscountedPrice
                            // Same fallback as the regular price, applied to the lowest discounted
                            // price.
                            val minPrice = discountedPrice?.amount ?: discountedPrice?.minAmount
                            val offerName = offer.name
                            // Prefers the offer's first own image and falls back to
                            // imageFromBrochure when the images list is empty.
                            val offerImageUrl = (offer.images.firstOrNull() ?: offer.imageFromBrochure).url

                            // A fresh random UUID keys each added item, so re-adding after a
                            // delete creates a new identity.
                            val uuid = UUID.randomUUID().toString()

                            // reducedPrice is set only when it differs from the original: regular
                            // 2.99 and discounted 1.99 give original 2.99 and reduced 1.99, while
                            // discounted 2.99 gives reduced null.
                            val clipping = Clipping(
                                publisherId = offer.publisherId,
                                publisherName = brochure.publisher!!.name,
                                brochureId = brochureId,
                                pageNumber = page,
                                top = offer.y,
                                left = offer.x,
                                width = offer.width,
                                height = offer.height,
                                offerId = offerId,
                                expireDate = brochure.validUntil.toDate(),
                                originalPrice = minOldPrice,
                                reducedPrice = if (minPrice != minOldPrice) minPrice else null,
                                currency = offer.highestPrice?.currencyCode
                            )

                            // Any error in the lookups or the add is passed to Hipster.e and then
                            // dropped by onErrorComplete, so the subscriber never sees it.
                            addShoppingListItemUseCase.run(
                                item = ShoppingListItemDatabaseModel(
                                    uuid = uuid,
                                    title = offerName,
                                    imageUrl = offerImageUrl,
                                    clipping = clipping
                                ),
                                source = source
                            )
                        }
                        .doOnError { Hipster.e(it) }
                        .onErrorComplete()
                        .subscribeOn(schedulersProvider.io)
                        .subscribe()
                    // True is emitted straight away, without waiting for the add subscribed above
                    // to finish or succeed.
                    Single.just(true)
                } else {
                    // The stored item's id is fetched by offer id and handed to the delete use
                    // case, and its result is mapped to false.
                    deleteShoppingListItemUseCase.run(
                        shoppingListRepository.findOfferItem(offerId).blockingGet()!!.id,
                        source
                    ).map { false }
                }
            }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }

    /**
     * Adds or removes an item whose title, image and Clipping the caller has already prepared,
     * toggling on the clipping's offer id.
     */
    fun run(
        name: String,
        imageUrl: String,
        clipping: Clipping,
        source: ShoppingListOfferEventSource
    ): Single<Boolean> {
        val offerId = clipping.offerId
        // Only a clipping that carries an offer id can be checked against the list.
        return if (offerId != null) {
            shoppingListRepository.isOfferItemAdded(offerId)
                .observeOn(schedulersProvider.computation)
                .flatMap { addedToShoppingList ->
                    if (!addedToShoppingList) {
                        val uuid = UUID.randomUUID().toString()

                        // andThen makes true arrive only after the add completes, so an add
                        // failure reaches the subscriber here.
                        addShoppingListItemUseCase.run(
                            ShoppingListItemDatabaseModel(
                                uuid = uuid,
                                title = name,
                                imageUrl = imageUrl,
                                clipping = clipping
                            ),
                            source
                        ).andThen(Single.just(true))
                    } else {
                        deleteShoppingListItemUseCase.run(
                            shoppingListRepository.findOfferItem(offerId).blockingGet()!!.id,
                            source
                        ).map { false }
                    }
                }
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
        } else {
            // Without an offer id nothing is added or deleted, and the caller gets false.
            Single.just(false)
        }
    }
}
