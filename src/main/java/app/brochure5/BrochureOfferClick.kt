/*
 * Immutable offer-click event passed to OfferEvent through its offerContext. toString, equals and
 * hashCode are written by hand over the same nineteen constructor properties in the same order, so
 * adding or removing a property means changing all three, or equal objects may hash differently.
 * Most nullable properties default to null; lat and lng have no default and must be given even
 * when null. element and feature default to fixed strings, and uuid is filled for each new
 * instance when the caller does not pass one.
 */
package app.brochure5

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.FavoriteId
import app.brochure9.OfferContext
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.common.UuidProvider
import app.tracking.event.OfferEvent
import app.tracking.model.ExternalClickTrackingUrl

/**
 * The uuid default calls UuidProvider.generateUuid() on every construction, so two clicks built
 * from otherwise identical arguments compare unequal unless the caller supplies the same uuid or
 * the generator returns the same value twice.
 */
internal class BrochureOfferClick(
    override val offerContext: OfferContext,
    val favoriteId: FavoriteId? = null,
    val favoriteType: SearchTarget? = null,
    val brochureEngagementId: String? = null,
    val offerName: String,
    val source: String,
    val referrer: String? = null,
    val lat: Double?,
    val lng: Double?,
    val contentOrigin: String? = null,
    val index: String? = null,
    val advertiserId: PublisherId? = null,
    val format: AdFormat,
    val placement: AdPlacement,
    val element: String = "offer",
    val feature: String = "premium_card",
    val searchId: String? = null,
    val newExternalTrackingUrls: List<ExternalClickTrackingUrl>,
    val uuid: String = UuidProvider.generateUuid(),
) : OfferEvent(offerContext) {
    /**
     * Lists every property as name=value pairs in constructor order, including the whole
     * newExternalTrackingUrls list and the uuid; null properties print as the text null.
     */
    override fun toString(): String {
        return "BrochureOfferClick(" +
            "offerContext=$offerContext, " +
            "favoriteId=$favoriteId, " +
            "favoriteType=$favoriteType, " +
            "brochureEngagementId=$brochureEngagementId, " +
            "offerName=$offerName, " +
            "source=$source, " +
            "referrer=$referrer, " +
            "lat=$lat, " +
            "lng=$lng, " +
            "contentOrigin=$contentOrigin, " +
            "index=$index, " +
            "advertiserId=$advertiserId, " +
            "format=$format, " +
            "placement=$placement, " +
            "element=$element, " +
            "feature=$feature, " +
            "searchId=$searchId, " +
            "newExternalTrackingUrls=$newExternalTrackingUrls, " +
            "uuid=$uuid)"
    }

    /**
     * Two clicks are equal only when every property matches; newExternalTrackingUrls is compared
     * through List equality, which checks the elements pairwise in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only this exact type, and equals stays
        // symmetric.
        if (other !is BrochureOfferClick) return false

        if (offerContext != other.offerContext) return false
        if (favoriteId != other.favoriteId) return false
        if (favoriteType != other.favoriteType) return false
        if (brochureEngagementId != other.brochureEngagementId) return false
        if (offerName != other.offerName) return false
        if (source != other.source) return false
        if (referrer != other.referrer) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (contentOrigin != other.contentOrigin) return false
        if (index != other.index) return false
        if (advertiserId != other.advertiserId) return false
        if (format != other.format) return false
        if (placement != other.placement) return false
        if (element != other.element) return false
        if (feature != other.feature) return false
        if (searchId != other.searchId) return false
        if (newExternalTrackingUrls != other.newExternalTrackingUrls) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Folds each property into a 31-based polynomial in the same order equals checks them, so
     * equal objects get equal hashes; a null property adds 0, and Int overflow simply wraps.
     * Example: starting from h = offerContext.hashCode(), a null favoriteId gives 31*h + 0.
     */
    override fun hashCode(): Int {
        var result = offerContext.hashCode()
        result = 31 * result + (favoriteId?.hashCode() ?: 0)
        result = 31 * result + (favoriteType?.hashCode() ?: 0)
        result = 31 * result + (brochureEngagementId?.hashCode() ?: 0)
        result = 31 * result + offerName.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (referrer?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (contentOrigin?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (advertiserId?.hashCode() ?: 0)
        result = 31 * result + format.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + element.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + newExternalTrackingUrls.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    companion object
}
