/*
 * Wraps a brochure offer as a parcelable topic-shelf item that also serves as StoreInfo and
 * Trackable. The body properties are set from the offer once, at construction. The StoreInfo
 * overrides are getters that return those properties, and trackingInfo and getEvent return the
 * placement and format passed in. Only the four constructor values go into the parcel, so the body
 * properties are rebuilt from the offer on restore.
 */
package app.shelf.item

import android.annotation.SuppressLint
import analytics.OfferType
import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureItem
import app.brochure9.OfferContext
import app.brochure9.Price
import app.brochure9.PublisherId
import kotlinx.parcelize.Parcelize
import store.StoreInfo
import app.tracking5.Trackable
import app.tracking.model.ExternalTracking

@SuppressLint("ParcelCreator")
@Parcelize
data class TopicShelfOffer(
    val offer: BrochureItem.Offer,
    val placement: AdPlacement,
    val format: AdFormat,
    override val isFavorite: Boolean = false,
) : ShelfItem, Trackable, StoreInfo {
    val type: OfferType = OfferType.Offer
    private val shelf: ScreenName = ScreenName.TopicShelf
    /**
     * The item id is the offer id inside the offer context, while the tracking id uses the
     * publisher id.
     */
    override val id: String = offer.offerContext.offerId.stringId
    val offerContext: OfferContext = offer.offerContext
    override val name: String = offer.name
    /**
     * A null retailerName becomes an empty subtitle, while retailerName keeps the null.
     */
    private val subtitle: String = offer.retailerName ?: ""
    val image: AdImage = offer.image
    val discountedPriceRange: Price? = offer.discountedPriceRange
    val regularPriceRange: Price? = offer.regularPriceRange
    val externalTracking: ExternalTracking = offer.externalTracking
    val publisherId: PublisherId = offer.publisherId
    val dynamicBrochure: Boolean = offer.isDynamic
    val retailerName: String? = offer.retailerName

    // StoreInfo, under its own names: the offer's context, its publisher, its prices (the
    // discounted one first), its image and its tracking.
    override val address: OfferContext
        get() = offerContext
    override val isOpen: Boolean
        get() = dynamicBrochure
    override val code: String
        get() = publisherId.stringId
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
     * Reads the publisher id from the offer directly and yields the same string as code.
     */
    override fun getTrackingId(): String = offer.publisherId.stringId
}
