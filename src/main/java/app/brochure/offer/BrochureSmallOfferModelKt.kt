/*
 * Builds a BrochureSmallOfferModel from a TrackableOffer. Most fields come from parentOffer, while
 * placement and feature name come from the offer itself. A non-null overrideFeatureName replaces
 * that feature name.
 */
package app.brochure.offer

import analytics.ScreenName
import app.brochure9.AdFormat
import com.taltatia.model.formatting.PriceFormatter
import locale.LocaleProvider
import offers.model.TrackableOffer
import pricing.utils.getAlternativePrice
import pricing.utils.getBestPrice

/**
 * If images is empty, image falls back to the brochure image. displayName is the first entry of
 * the first category path, or null when either list is empty.
 */
internal fun TrackableOffer.toSmallOfferModel(
    isFavorite: Boolean,
    format: AdFormat,
    priceFormatter: PriceFormatter,
    overrideFeatureName: ScreenName?,
): BrochureSmallOfferModel = BrochureSmallOfferModel(
    offerContext = parentOffer.offerContext,
    name = parentOffer.name,
    publisherName = parentOffer.publisherName.lowercase(LocaleProvider.getEnglish()).replaceFirstChar {
        // The name is lowercased with the English locale, then its first letter is title-cased for
        // the device locale, so "SUPER MARKET" becomes "Super market".
        if (it.isLowerCase()) it.titlecase(LocaleProvider.getDeviceLocale()) else it.toString()
    },
    image = parentOffer.images.firstOrNull() ?: parentOffer.imageFromBrochure,
    publisherId = parentOffer.publisherId,
    isFavorite = isFavorite,
    dynamicBrochure = parentOffer.isPartOfDynamicBrochure,
    discountedPriceRange = parentOffer.deals.getBestPrice(priceFormatter),
    regularPriceRange = parentOffer.deals.getAlternativePrice(priceFormatter),
    displayName = parentOffer.categoryPaths.firstOrNull()?.firstOrNull(),
    placement = this.placement,
    format = format,
    externalTracking = parentOffer.externalTracking,
    featureName = overrideFeatureName ?: featureName
)
