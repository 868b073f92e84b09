/*
 * Holds one offer search result and exposes it through the StoreInfo and Trackable interfaces.
 * Each interface member maps onto a constructor property: id gives the offer id, price the
 * discounted price range, code the private publisher name, and the tracking members give placement
 * and format.
 */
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

data class OfferSearchResultModel(
    val offerContext: OfferContext,
    val brochureId: BrochureId,
    private val publisherName: String,
    val publisherId: PublisherId,
    override val name: String,
    val image: AdImage,
    val retailerName: String?,
    override val isFavorite: Boolean,
    val discountedPriceRange: Price?,
    val regularPriceRange: Price?,
    val placement: AdPlacement,
    val format: AdFormat,
    private val featureName: ScreenName,
    val dynamicBrochure: Boolean,
    val externalTracking: ExternalTracking,
) : StoreInfo, Trackable {

    // derived from the offer context; not part of equality
    private val offerId: String = offerContext.offerId.stringId

    /**
     * The offer id is read from offerContext once, at construction, so every instance, including
     * copies, returns the id of its own offerContext.
     */
    override val id: String
        get() = offerId
    override val address: OfferContext
        get() = offerContext
    override val isOpen: Boolean
        get() = dynamicBrochure
    override val code: String
        get() = publisherName
    override val category: Price?
        get() = regularPriceRange
    override val displayName: String?
        get() = retailerName
    override val price: Price?
        get() = discountedPriceRange
    override val openingHours: AdImage
        get() = image
    override val location: ExternalTracking
        get() = externalTracking
    override val trackingInfo: AdPlacement
        get() = placement

    override fun getEvent(): AdFormat = format

    /**
     * Tracking uses the publisher id, not the offer id that id returns.
     */
    override fun getTrackingId(): String = publisherId.stringId
}
