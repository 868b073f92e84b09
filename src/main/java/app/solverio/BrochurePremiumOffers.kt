/*
 * Builds a flow of small offer cards for a brochure placement, flagging the offers already on the
 * shopping list. The offers are fetched and unwrapped with orThrow, then mapped to card models
 * with isFavorite false. flatMapMerge then observes the shopping-list items for those offer ids
 * and re-emits the cards with each favorite flag set whenever the items change. conflate keeps
 * only the newest list for slow collectors, and flowOn runs all of the upstream work on
 * ioDispatcher.
 */
package app.solverio

import analytics.ScreenName
import app.brochure.offer.BrochureSmallOfferModel
import app.brochure.offer.toSmallOfferModel
import app.brochure9.AdFormat
import app.brochure9.OfferId
import app.domain.shelf.GetDaldaBexOffersUseCase
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.isFavorite
import com.taltatia.model.formatting.PriceFormatter
import landenor.orThrow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class BrochurePremiumOffers(
    private val getBrochureDaldaBexOffersUseCase: GetDaldaBexOffersUseCase,
    private val observeShoppingListItemsUseCase: GetShoppingListItemsByIds,
    private val priceFormatter: PriceFormatter,
    private val ioDispatcher: CoroutineContext
) {
    fun offerCards(brochureId: String, placementId: Int, featureName: ScreenName): Flow<List<BrochureSmallOfferModel>> =
        flow {
            // The fetch sits inside the flow builder, so it runs once for each collection of the
            // flow.
            val offers = getBrochureDaldaBexOffersUseCase.getDaldaBexOffers(brochureId, placementId)
                .orThrow

            emit(
                offers.map {
                    it.toSmallOfferModel(
                        isFavorite = false,
                        format = AdFormat.OfferCard,
                        priceFormatter = priceFormatter,
                        overrideFeatureName = featureName
                    )
                }
            )
        }.flatMapMerge { it ->
            // Re-emit the offers whenever the shopping list changes, flagging the ones already saved.
            val ids = it.map { it.address.offerId }
            observeShoppingListItemsUseCase.fetchItemsByIds(ids).map { shoppingListItems ->
                it.map { offer ->
                    offer.copy(isFavorite = shoppingListItems.isFavorite(offer.address.offerId.stringId))
                }
            }
        }.conflate().flowOn(ioDispatcher)
}
