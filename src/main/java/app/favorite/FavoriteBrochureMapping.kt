/*
 * Converts a favorited offer into the card item shown on the favorites screen. It copies the
 * offer's fields and fills in a fixed ad placement, format and screen name.
 */
package app.favorite

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.FavoriteItem.FavoriteOffer
import com.taltatia.model.formatting.PriceFormatter
import pricing.utils.getAlternativePrice
import pricing.utils.getBestPrice

/**
 * The caller supplies isFavorite; it is not read from the offer. The name falls back to an empty
 * string when products is empty. Prices come from deals through getBestPrice and
 * getAlternativePrice with the given formatter. predicateField repeats offerContext.offerId.
 */
fun FavoriteOffer.toFavoriteBrochureOfferItem(
    isFavorite: Boolean,
    priceFormatter: PriceFormatter
): FavoriteBrochureOfferItem {
    return FavoriteBrochureOfferItem(
        offerContext = offerContext,
        name = products.firstOrNull()?.name ?: "",
        retailerName = publisherName,
        publisherId = publisherId,
        image = AdImage.Scalable.parse(image),
        isFavorite = isFavorite,
        discountedPriceRange = deals.getBestPrice(priceFormatter),
        regularPriceRange = deals.getAlternativePrice(priceFormatter),
        predicateField = offerContext.offerId,
        dynamicBrochure = dynamicBrochure,
        placement = AdPlacement.favorites,
        format = AdFormat.OfferCard,
        featureName = ScreenName.Favorites,
        externalTracking = externalTracking,
    )
}
