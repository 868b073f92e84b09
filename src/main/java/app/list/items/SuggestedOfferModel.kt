/*
 * Models a suggested offer in the list and reports it to tracking. The tracking id is the
 * publisher id of the clipped offer, the placement serves as tracking info, and the ad format is
 * the event.
 */
package app.list.items

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Price
import app.shoppinglist.domain.BrochureOffer.PricedOffer
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import analytics.ScreenName
import common.Identifiable

data class SuggestedOfferModel(
    override val id: String,
    val name: String,
    val retailerName: String,
    val image: AdImage,
    val isFavorite: Boolean,
    val clipping: PricedOffer,
    val discountedPriceRange: Price?,
    val regularPriceRange: Price?,
    val placement: AdPlacement,
    val format: AdFormat,
    val featureName: ScreenName,
    val externalTracking: ExternalTracking
) : Trackable, Identifiable {

    /**
     * Not a constructor property, so it does not affect equality or copy; callers set it after
     * creating the object.
     */
    var position: Int = 0

    /**
     * Uses the clipping's publisher id, not this model's id, so all offers from one publisher
     * share a tracking id.
     */
    override fun getTrackingId(): String = clipping.publisherId.stringId

    override val trackingInfo: AdPlacement
        get() = placement

    override fun getEvent(): AdFormat = format

}
