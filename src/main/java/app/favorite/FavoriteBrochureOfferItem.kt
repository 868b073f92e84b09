/*
 * Holds one offer card for the favorites screen: its identity, display text, image, favorite flag
 * and two prices. It also carries the ad placement, format, screen and tracking data.
 */
package app.favorite

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.Price
import app.brochure9.PublisherId
import app.tracking.model.ExternalTracking

/**
 * Both price fields are nullable, so either may be absent, and retailerName may also be null.
 */
data class FavoriteBrochureOfferItem(
    val offerContext: OfferContext,
    val name: String,
    val retailerName: String?,
    val publisherId: PublisherId,
    val image: AdImage,
    val isFavorite: Boolean,
    val discountedPriceRange: Price?,
    val regularPriceRange: Price?,
    val predicateField: OfferId,
    val dynamicBrochure: Boolean,
    val placement: AdPlacement,
    val format: AdFormat,
    val featureName: ScreenName,
    val externalTracking: ExternalTracking,
)
