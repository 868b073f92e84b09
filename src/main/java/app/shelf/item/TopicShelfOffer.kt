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
    override val placement: AdPlacement,
    override val format: AdFormat,
    override val isFavorite: Boolean = false,
) : ShelfItem, Trackable, StoreInfo {
    val type: OfferType = OfferType.Offer
    private val shelf: ScreenName = ScreenName.TopicShelf
    override val id: String = offer.offerContext.offerId.stringId
    override val offerContext: OfferContext = offer.offerContext
    override val name: String = offer.name
    /**
     * A null retailerName becomes an empty subtitle, while retailerName keeps the null.
     */
    private val subtitle: String = offer.retailerName ?: ""
    override val image: AdImage = offer.image
    override val discountedPriceRange: Price? = offer.discountedPriceRange
    override val regularPriceRange: Price? = offer.regularPriceRange
    override val externalTracking: ExternalTracking = offer.externalTracking
    override val publisherId: PublisherId = offer.publisherId
    override val dynamicBrochure: Boolean = offer.isDynamic
    override val retailerName: String? = offer.retailerName
    override val trackingInfo: AdPlacement
        get() = placement
    override fun getEvent(): AdFormat = format
    override fun getTrackingId(): String = offer.publisherId.stringId
}
