package app.brochure.offer

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.OfferContext
import app.brochure9.Price
import app.brochure9.PublisherId
import app.tracking.model.ExternalTracking
import store.StoreInfo

/**
 * Row for one offer. trackingId is declared in the body, so it is excluded from equals, hashCode
 * and copy.
 */
internal data class BrochureSmallOfferModel(
    override val offerContext: OfferContext,
    override val name: String,
    /** The name of the publisher. */
    override val publisherName: String,
    override val image: AdImage,
    override val publisherId: PublisherId,
    override val isFavorite: Boolean,
    override val dynamicBrochure: Boolean,
    override val discountedPriceRange: Price?,
    override val regularPriceRange: Price?,
    val category: String?,
    override val placement: AdPlacement,
    override val format: AdFormat,
    override val externalTracking: ExternalTracking,
    internal val featureName: ScreenName,
) : StoreInfo, BrochureOffer {
    // Not part of the constructor; stays null until set.
    override var trackingId: String? = null

    /**
     * Every small offer shares 1, so offers never tie-break among themselves here.
     */
    override val sortOrder = 1
}
