/*
 * Immutable offer event holding a link name and url alongside the engagement id, offer name,
 * publisher, brand, referrer, source and optional coordinates, and passing offerContext to
 * OfferEvent. toString, equals and hashCode each cover the same eleven properties in constructor
 * order, so they have to change together.
 */
package app.brochure5

import app.brochure9.OfferContext
import app.brochure9.PublisherId
import app.tracking.event.OfferEvent

internal class BrochureOfferLinkoutClick(
    override val offerContext: OfferContext,
    val brochureEngagementId: String,
    val offerName: String,
    val publisherId: PublisherId,
    val brandName: String,
    val linkName: String,
    val url: String,
    val referrer: String,
    val source: String,
    val latitude: Double?,
    val longitude: Double?,
) : OfferEvent(offerContext) {
    /**
     * Includes the url string exactly as stored among the eleven name=value pairs.
     */
    override fun toString(): String {
        return "BrochureOfferLinkoutClick(" +
            "offerContext=$offerContext, " +
            "brochureEngagementId=$brochureEngagementId, " +
            "offerName=$offerName, " +
            "publisherId=$publisherId, " +
            "brandName=$brandName, " +
            "linkName=$linkName, " +
            "url=$url, " +
            "referrer=$referrer, " +
            "source=$source, " +
            "latitude=$latitude, " +
            "longitude=$longitude)"
    }

    /**
     * Value equality over all eleven properties; url is compared as a plain string, so a
     * difference in case or a trailing slash makes two events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureOfferLinkoutClick) return false

        if (offerContext != other.offerContext) return false
        if (brochureEngagementId != other.brochureEngagementId) return false
        if (offerName != other.offerName) return false
        if (publisherId != other.publisherId) return false
        if (brandName != other.brandName) return false
        if (linkName != other.linkName) return false
        if (url != other.url) return false
        if (referrer != other.referrer) return false
        if (source != other.source) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Uses a 31-based fold in equals order; only latitude and longitude can be null, and then they
     * add 0, so with both missing the last two steps are just multiplications by 31.
     */
    override fun hashCode(): Int {
        var result = offerContext.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + offerName.hashCode()
        result = 31 * result + publisherId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + linkName.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + referrer.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }
}
