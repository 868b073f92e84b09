package app.favorites.state

import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import app.favorite.FavoriteBrochureOfferItem

/**
 * Turns the offers of a favourite's brochure or search row into the row's offer tiles: the first
 * [maxOffers] offers, in their order, each knowing its place in the row.
 */
object OfferMapper {

    fun mapOffers(
        offers: List<FavoriteBrochureOfferItem>,
        itemId: FavoriteId,
        maxOffers: Int,
        favoriteType: SearchTarget,
        favoriteValue: String,
    ): List<FavoriteState> = offers.take(maxOffers).mapIndexed { index, offer ->
        FavoriteState.FavoriteBrochureOfferItemState(
            offerContext = offer.offerContext,
            favoriteId = itemId,
            brochureId = offer.offerContext.brochureId,
            name = offer.name,
            retailerName = offer.retailerName,
            image = offer.image,
            isFavorite = offer.isFavorite,
            discountedPriceRange = offer.discountedPriceRange,
            regularPriceRange = offer.regularPriceRange,
            predicateField = offer.predicateField,
            publisherId = offer.publisherId,
            publisherName = offer.retailerName,
            dynamicBrochure = offer.dynamicBrochure,
            placement = offer.placement,
            format = offer.format,
            featureName = offer.featureName,
            externalTracking = offer.externalTracking,
            favoriteValue = favoriteValue,
            favoriteType = favoriteType,
            offerPosition = index,
        )
    }
}
