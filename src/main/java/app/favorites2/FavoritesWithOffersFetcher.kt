/*
 * Turns repository favorites into display models whose offer lists stay live. loadFavorites
 * chooses one of two repository fetches and maps each favorite and its brochures into
 * FavoriteWithOffers. It attaches offer flows to brochures that have offers, and a whole-favorite
 * flow to search favorites. Each offer flow observes the repository for the favorite's offers,
 * optionally keeps only one brochure's offers, and formats prices. It then merges in shopping-list
 * state so that isFavorite follows the list. A failed fetch comes back as the same failure.
 */
package app.favorites2

import app.brochure9.Favorite
import app.brochure9.FavoriteId
import app.brochure9.FavoriteItem.FavoriteOffer
import app.brochure9.SearchTarget
import app.brochure9.OfferId
import app.destinations.favorites.BrochureRepository
import app.favorite.FavoriteBrochureOfferItem
import app.favorite.FavoriteBrochureWithOffers
import app.favorite.FavoriteShelfOfferRequest
import app.favorite.FavoriteShelfRequest
import app.favorite.FavoriteWithOffers
import app.favorite.toFavoriteBrochureOfferItem
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.isFavorite
import com.taltatia.model.formatting.PriceFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class FavoritesWithOffersFetcher(
    private val favoriteRepository: BrochureRepository,
    private val priceFormatter: PriceFormatter,
    private val observeShoppingListItemsUseCase: GetShoppingListItemsByIds,
) {
    suspend fun loadFavorites(favoriteRequest: FavoriteShelfRequest, refresh: Boolean): Result<List<FavoriteWithOffers>> =
        (if (refresh) {
            favoriteRepository.fetchCachedItems(favoriteRequest)
        } else {
            favoriteRepository.fetchNearbyItems(favoriteRequest)
        }).fold(
            onSuccess = { favorites ->
                val mapped = favorites.map { favorite ->
                    FavoriteWithOffers(
                        id = favorite.id,
                        title = favorite.title,
                        locality = favorite.locality,
                        lat = favorite.lat,
                        lng = favorite.lng,
                        favoriteType = favorite.favoriteType,
                        favoriteValue = favorite.favoriteValue,
                        brochures =
                            favorite.content.map { brochureWithOffer ->
                                val hasOffer = brochureWithOffer.hasOffers && (favorite.favoriteType != SearchTarget.SECTOR)

                                // hasOffer turns off offers for SECTOR favorites. A brochure that
                                // reports hasOffers true under a SECTOR favorite is built with
                                // hasOffers false and gets an empty offers flow. The same brochure
                                // under a SEARCH favorite gets a live flow.
                                FavoriteBrochureWithOffers(
                                    brochure = brochureWithOffer,
                                    hasOffers = hasOffer,
                                    hideHeader = false,
                                    lat = favorite.lat,
                                    lng = favorite.lng,
                                    page = brochureWithOffer.page,
                                    favoriteValue = favorite.favoriteValue,
                                    favoriteType = favorite.favoriteType,
                                    retailerName = favorite.title,
                                ).also { brochure ->
                                    brochure.offers = if (hasOffer) {
                                        // offers is assigned after construction through also.
                                        // distinctUntilChanged drops consecutive equal lists, for
                                        // example when the shopping list emits but no isFavorite
                                        // value changed.
                                        loadOffersIfAvailable(
                                            brochure,
                                            favorite.id,
                                        ).distinctUntilChanged()
                                    } else {
                                        emptyFlow()
                                    }
                                }
                            },
                        searchOffers =
                            if (favorite.favoriteType == SearchTarget.SEARCH) {
                                // Only SEARCH favorites get searchOffers. This flow passes no
                                // brochure, so every offer of the favorite is kept, looked up at
                                // the favorite's own coordinates.
                                loadOffers(favorite.id, favorite.lat, favorite.lng).distinctUntilChanged()
                            } else {
                                emptyFlow()
                            },
                    )
                }

                Result.success(mapped)
            },
            onFailure = { Result.failure(it) },
        )

    /**
     * Calls loadOffersForBrochure without a brochure, so no offer is filtered out.
     */
    private fun loadOffers(favoriteId: FavoriteId, lat: Double, lng: Double): Flow<List<FavoriteBrochureOfferItem>> = loadOffersForBrochure(favoriteId, lat, lng)

    /**
     * Uses the brochure's lat and lng, which were copied from its favorite, and restricts the
     * offers to that brochure's id.
     */
    private fun loadOffersIfAvailable(
        brochure: FavoriteBrochureWithOffers,
        favoriteId: FavoriteId,
    ): Flow<List<FavoriteBrochureOfferItem>> {
        // This mirrors the caller's hasOffer check, so a brochure built with hasOffers false gets
        // an empty flow whichever caller reaches it.
        if (!brochure.hasOffers) {
            return emptyFlow()
        }

        return loadOffersForBrochure(favoriteId, brochure.lat, brochure.lng, brochure)
    }

    /**
     * With a brochure, only offers whose brochure id matches are kept; with null, nothing is
     * filtered. flatMapLatest cancels earlier inner shopping-list flows when a new
     * repository emission arrives.
     */
    private fun loadOffersForBrochure(
        favoriteId: FavoriteId,
        lat: Double,
        lng: Double,
        brochure: FavoriteBrochureWithOffers? = null,
    ): Flow<List<FavoriteBrochureOfferItem>> =
        favoriteRepository
            .observeItems(FavoriteShelfOfferRequest(favoriteId, lat, lng))
            .map { favorite: Favorite<FavoriteOffer> ->
                favorite.content
                    .filter { brochure?.let { b -> it.offerContext.brochureId == b.brochure.brochureId } ?: true }
                    .map { it.toFavoriteBrochureOfferItem(false, priceFormatter) }
            }.flatMapLatest { offersList: List<FavoriteBrochureOfferItem> -> withShoppingListState(offersList) }

    /**
     * Looks up shopping-list items for exactly the offer ids in offersList. On every emission of
     * that lookup it recomputes and re-emits the whole list. An empty offersList still queries
     * with an empty id list.
     */
    private fun withShoppingListState(offersList: List<FavoriteBrochureOfferItem>): Flow<List<FavoriteBrochureOfferItem>> =
        observeShoppingListItemsUseCase
            .fetchItemsByIds(offersList.map { it.offerContext.offerId })
            .map { shoppingListItems ->
                offersList.map { offersInFavorites ->
                    val isFavorite = shoppingListItems.isFavorite(offersInFavorites.offerContext.offerId.stringId)
                    // copy keeps every formatted field and changes only isFavorite. Toggling one
                    // offer on the shopping list therefore yields a new list in which only that
                    // item differs.
                    offersInFavorites.copy(isFavorite = isFavorite)
                }
            }
}
