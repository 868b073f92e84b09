/*
 * Turns the personalised offers of one brochure into bottom-sheet models, each marked with whether
 * the shopping list already holds it. The brochure interactor's single list is split into separate
 * offers. Each offer's membership is looked up through a suspending repository call bridged into
 * Rx. The mapped models are then gathered back into one list, with both price fields built by the
 * price mappers from the offer's deals.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers

import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper
import com.taltatia.zenrorix.sio.BrochureInteractor
import com.taltatia.zenrorix.sio.bottomsheet.offers.domain.model.BottomSheetSmallOfferModel

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import shoppinglist.sync.ShoppingListRepository

import java.util.Locale

/**
 * Interactor which loads brochure offers.
 */
class BrochureBottomSheetOffersInteractor(
    private val brochureInteractor: BrochureInteractor,
    private val shoppingListRepository: ShoppingListRepository,
    private val imageUrlMapper: ImageUrlMapper,
    private val discountedPriceMapper: DiscountedPriceMapper,
    private val regularPriceMapper: RegularPriceMapper
) : BrochureBottomSheetOffersContract.Interactor {

    /**
     * Returns a list of offers for the provided [brochureId].
     */
    override fun loadSolveRio(brochureId: Long): Single<List<BottomSheetSmallOfferModel>> {
        // An empty offer list yields an empty list. A failure in the load or in any membership
        // lookup fails the whole Single. flatMap merges the per-offer lookups as each one
        // finishes, so the collected order follows completion rather than the loaded order. The
        // brand name is lowercased and its first character titlecased, so "ACME FOODS" becomes
        // "Acme foods".
        return brochureInteractor.loadPersonalisedOffers(brochureId)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMap { offer ->
                rxSingle { shoppingListRepository.containsOffer(offer.id) }
                    .map { isAdded ->
                        BottomSheetSmallOfferModel(
                            offer.id,
                            offer.name,
                            offer.brandName.lowercase(LocaleUtils.PROGRAMMATIC_LOCALE)
                                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                            // The offer's own images carry the thumbnail policy from the offer
                            // mapper already; only the brochure's image gets it here.
                            offer.images.firstOrNull()?.url ?: imageUrlMapper.map(
                                offer.imageFromBrochure.url,
                                ImagePolicyGroup.OFFER_THUMBNAIL
                            ),
                            offer.brochureId,
                            offer.page,
                            offer.publisherId,
                            isAdded,
                            offer.tags,
                            offer.categories,
                            discountedPriceMapper.map(offer.deals),
                            regularPriceMapper.map(offer.deals),
                            offer.placement,
                            offer.format
                        )
                    }.toObservable()
            }
            .toList()
    }
}
