/*
 * Holds one small brochure offer's display data and exposes it under StoreInfo's member names, so
 * the same object works wherever a StoreInfo is expected. Most overrides return a constructor
 * field under another name; for example, isOpen returns isFavorite and price returns the
 * discounted range. Its sortOrder of 1 places it after SolveRioTitle's 0 in an ascending sort.
 */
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

internal data class BrochureSmallOfferModel(
    val offerContext: OfferContext,
    override val name: String,
    /** The name of the publisher. */
    val publisherName: String,
    val image: AdImage,
    val publisherId: PublisherId,
    override val isFavorite: Boolean,
    val dynamicBrochure: Boolean,
    val discountedPriceRange: Price?,
    val regularPriceRange: Price?,
    override val displayName: String?,
    val placement: AdPlacement,
    val format: AdFormat,
    val externalTracking: ExternalTracking,
    internal val featureName: ScreenName,
) : StoreInfo, BrochureOffer {
    // Not part of the constructor; stays null until set.
    @get:JvmName("trackingIdOrNull") var trackingId: String? = null

    override val id: String
        get() = offerContext.offerId.stringId
    override val address: OfferContext
        get() = offerContext
    override val isOpen: Boolean
        get() = isFavorite
    override val code: String
        get() = publisherName
    override val category: Price?
        get() = regularPriceRange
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
     * This returns the publisher id, not the trackingId property. The JvmName on that property's
     * getter stops it from clashing with this method on the JVM. Because trackingId is declared in
     * the class body, equals, hashCode and copy ignore it.
     */
    override fun getTrackingId(): String = publisherId.stringId

    override val sortOrder = 1
}
