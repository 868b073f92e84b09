/*
 * Builds the item list for one brochure shelf and keeps its favorite flags current. The flow asks
 * the offers use case for up to SHELF_ITEM_SPAN premium offers and turns each one into a card. It
 * emits the brochure followed by those cards. That list is then re-mapped on every shopping-list
 * update for the cards' offer ids, marking each card as favorite or not. Equal consecutive lists
 * are dropped, and all upstream work runs on ioDispatcher.
 */
package app.home

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.OfferId
import app.domain.shelf.GetShelfOffersUseCase
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.ShelfBrochureItemModel
import app.shelf3.ShelfItemBase.ShelfPremiumOfferItem
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.isFavorite
import com.taltatia.model.formatting.PriceFormatter
import landenor.orThrow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pricing.utils.getAlternativePrice
import pricing.utils.getBestPrice

class BrochureShelfRepository(
    private val solveRioUseCase: GetShelfOffersUseCase,
    private val shoppingListItemsUseCase: GetShoppingListItemsByIds,
    private val priceFormatter: PriceFormatter,
    private val ioDispatcher: CoroutineContext
) {

    fun observeBrochureShelf(brochure: ShelfBrochureItemModel): Flow<List<ShelfItemBase>> {
        return flow {
            // Requests SHELF_ITEM_SPAN offers for the brochure's owner, passing the brochure's
            // tracking info as the placement.
            val solveRioResult = solveRioUseCase.getShelfOffers(
                brochureId = brochure.owner,
                size = SHELF_ITEM_SPAN,
                placement = brochure.trackingInfo
            )
            // A failed fetch ends the flow without emitting anything, so collectors get no shelf
            // instead of an error, and the unwrap below only ever sees a success.
            if (solveRioResult.exceptionOrNull() != null) return@flow
            val solveRio = solveRioResult.orThrow

            // Cards start with no logo and isFavorite false; the real favorite state is set later
            // by the shopping-list step, and each card's position comes from its entry's
            // placement.
            val shelfPremiumItems = solveRio.map {
                val premiumOffer = it.parentOffer
                ShelfPremiumOfferItem(
                    address = premiumOffer.offerContext,
                    offerOwner = brochure.owner,
                    title = premiumOffer.name,
                    logoImageUrl = null,
                    previewImageUrl = premiumOffer.images.firstOrNull() ?: premiumOffer.imageFromBrochure,
                    isFavorite = false,
                    bestPrice = premiumOffer.deals.getBestPrice(priceFormatter),
                    alternativePrice = premiumOffer.deals.getAlternativePrice(priceFormatter),
                    offerId = premiumOffer.offerContext.offerId.stringId,
                    parentTrackingId = brochure.getTrackingId(),
                    parentUrl = brochure.url,
                    parentSelected = brochure.selected,
                    position = it.placement,
                    expectedAdFormat = AdFormat.OfferCard,
                    expectedScreenName = ScreenName.PremiumCard,
                    externalTracking = premiumOffer.externalTracking,
                    parentStatus = brochure.status
                )
            }
            // The brochure always leads, so three fetched offers give [brochure, card1, card2,
            // card3].
            emit(listOf(brochure) + shelfPremiumItems)
        }.flatMapMerge { shelfItems ->
            val offerIds = shelfItems
                .filterIsInstance<ShelfPremiumOfferItem>()
                .map { it.address.offerId }

            // Every list-item emission re-maps the same shelf list, so the shelf updates whenever
            // the shopping list changes. The upstream emits at most once, so only one inner flow
            // is ever merged.
            shoppingListItemsUseCase.fetchItemsByIds(offerIds)
                .map<List<ListItem>, List<ShelfItemBase>> {
                    shelfItems.map { item ->
                        if (item is ShelfPremiumOfferItem) {
                            // Only isFavorite is replaced; the brochure item and all other card
                            // fields pass through unchanged.
                            item.copy(isFavorite = it.isFavorite(item.address.offerId.stringId))
                        } else {
                            item
                        }
                    }
                }
        }.distinctUntilChanged().flowOn(ioDispatcher)
    }

    companion object {
        /**
         * Number of premium offers requested per brochure shelf.
         */
        const val SHELF_ITEM_SPAN = 10
    }
}
