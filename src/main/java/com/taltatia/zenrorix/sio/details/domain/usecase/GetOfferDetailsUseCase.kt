/*
 * Loads the brochure, the offer and whether the offer is on the shopping list, combines them into
 * an OfferDetailsModel with a Clipping, and maps that to list items exposed as a Resource
 * LiveData. After a successful load, a second source follows the shopping list so that the buttons
 * item's saved flag tracks later changes.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.common.util.toDate
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.toLiveDataResource
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsModel
import com.taltatia.zenrorix.util.lowestDiscountedPrice
import com.taltatia.zenrorix.util.lowestPrice
import com.taltatia.zenrorix.util.lowestRegularPrice

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import shoppinglist.sync.ShoppingListRepository

class GetOfferDetailsUseCase(
    private val offerRepository: OfferRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val brochureRepository: BrochureRepository,
    private val schedulersProvider: SchedulersProvider,
    private val offerDetailsToListItemMapper: OfferDetailsToListItemMapper
) {
    fun run(offerId: String, brochureId: Long, page: Int): LiveData<Resource<List<OfferDetailsListItemModel>>> {
        val composedLiveData = MediatorLiveData<Resource<List<OfferDetailsListItemModel>>>()

        // zip waits for all three sources and fails if any one of them fails, which gives an error
        // resource. rxSingle bridges the suspend containsOffer call, and subscribeOn runs the
        // subscription on the provider's io scheduler.
        val single = Single.zip(
            brochureRepository.get(brochureId),
            offerRepository.get(offerId),
            rxSingle { shoppingListRepository.containsOffer(offerId) }
        ) { brochureDetails, offer, isAddedToShoppingList ->
            val lowestRegularPrice = offer.lowestRegularPrice

            // Prefers amount and falls back to minAmount: amount null with minAmount 1.99 gives
            // 1.99, and both null leaves the regular price null.
            val regularPriceValue = lowestRegularPrice?.amount
                ?: offer.lowestRegularPrice?.minAmount

            val lowestDiscountedPrice = offer.lowestDiscountedPrice

            val discountedPriceValue = lowestDiscountedPrice?.amount
                ?: offer.lowestDiscountedPrice?.minAmount

            // The publisher name falls back to the offer's brand name when the brochure has no
            // publisher, and the brochure image is appended after the offer's own images.
            OfferDetailsModel(
                offer.id,
                offer.brochureId,
                offer.macroMessage,
                offer.page,
                offer.name,
                offer.images + listOf(offer.imageFromBrochure),
                offer.publisherId,
                brochureDetails.publisher?.name ?: offer.brandName,
                offer.linkouts,
                offer.products,
                offer.deals,
                isAddedToShoppingList,
                Clipping(
                    offer.publisherId,
                    brochureDetails.publisher?.name ?: offer.brandName,
                    offer.brochureId,
                    offer.page,
                    offer.y,
                    offer.x,
                    offer.width,
                    offer.height,
                    offer.id,
                    brochureDetails.validUntil.toDate(),
                    regularPriceValue,
                    // Only keep the discounted price when it differs from the regular one
                    discountedPriceValue.takeIf { it != regularPriceValue },
                    offer.lowestPrice?.currencyCode,
                    false,
                    false
                )
            )
        }.map(offerDetailsToListItemMapper::map).subscribeOn(schedulersProvider.io)

        // Each resource from the load is reposted as it is. On failure, the lambda pairs a fixed
        // title with the exception's localized message.
        composedLiveData.addSource(
            single.toLiveDataResource { error ->
                "Could not load offer" to error.localizedMessage
            }
        ) { resource ->
            composedLiveData.postValue(resource)

            // The shopping list is observed only after a load succeeds, because each emission
            // rewrites that loaded list. Its first emission replaces the containsOffer value
            // computed in the zip.
            if (resource is Resource.LoadedResource) {
                composedLiveData.addSource(shoppingListRepository.observeOffer(offerId).asLiveData()) { shoppingListItem ->
                    composedLiveData.postValue(
                        Resource.LoadedResource(
                            resource.data.map { item ->
                                if (item is OfferDetailsListItemModel.ButtonsItemModel) {
                                    // A non-null entry means the offer is on the list, and other
                                    // item types pass through unchanged.
                                    item.copy(isAddedToShoppingList = shoppingListItem != null)
                                } else {
                                    item
                                }
                            }
                        )
                    )
                }
            }
        }

        // MediatorLiveData observes its sources only while it has an active observer, so the
        // shopping-list flow is collected only while the result is observed.
        return composedLiveData
    }
}
