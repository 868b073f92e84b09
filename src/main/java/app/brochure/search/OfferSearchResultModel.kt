package app.brochure.search

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.Price
import app.brochure9.PublisherId
import app.tracking5.Trackable
import app.tracking.model.ExternalTracking
import store.StoreInfo

/**
 * publisherName and featureName are private but still count in equals, hashCode and copy. offerId
 * is recomputed on copy, so it always follows offerContext.
 */
data class OfferSearchResultModel(
    override val offerContext: OfferContext,
    val brochureId: BrochureId,
    private val publisherName: String,
    override val publisherId: PublisherId,
    override val name: String,
    override val image: AdImage,
    override val retailerName: String?,
    override val isFavorite: Boolean,
    override val discountedPriceRange: Price?,
    override val regularPriceRange: Price?,
    override val placement: AdPlacement,
    override val format: AdFormat,
    private val featureName: ScreenName,
    override val dynamicBrochure: Boolean,
    override val externalTracking: ExternalTracking,
) : StoreInfo, Trackable {

    // derived from the offer context; not part of equality
    private val offerId: String = offerContext.offerId
}
