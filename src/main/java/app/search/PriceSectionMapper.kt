/*
 * Builds a search result model from a tracked offer. Most fields come from the wrapped parent
 * offer, while placement, format and feature name come from the wrapper itself. Both prices are
 * formatted through the injected formatter.
 */
package app.search

import app.brochure.search.OfferSearchResultModel
import app.common.Converter
import com.taltatia.model.formatting.PriceFormatter
import offers.model.TrackableOffer
import pricing.utils.getAlternativePrice
import pricing.utils.getBestPrice

internal class PriceSectionMapper(
    private val priceFormatter: PriceFormatter,
) : Converter<TrackableOffer, OfferSearchResultModel> {

    override fun convert(from: TrackableOffer): OfferSearchResultModel {
        val parentOffer = from.parentOffer
        // The title fills both title and headerText. The thumbnail is the first entry of images,
        // or the single image if that list is empty. isSelected always starts false.
        return OfferSearchResultModel(
            offerContext = parentOffer.offerContext,
            brochureId = parentOffer.offerContext.brochureId,
            title = parentOffer.title,
            subtitle = parentOffer.subtitle,
            imageUrl = parentOffer.imageUrl,
            thumbnailUrl = parentOffer.images.firstOrNull() ?: parentOffer.image,
            headerText = parentOffer.title,
            isSelected = false,
            bestPrice = parentOffer.prices.getBestPrice(priceFormatter),
            alternativePrice = parentOffer.prices.getAlternativePrice(priceFormatter),
            offerPlacement = from.placement,
            format = from.format,
            featureName = from.featureName,
            dynamicBrochure = parentOffer.isDynamicBrochure,
            externalTracking = parentOffer.externalTracking
        )
    }
}
