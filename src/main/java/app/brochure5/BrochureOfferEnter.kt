/*
 * Immutable offer event carrying the engagement id, offer name, publisher, brand, referrer and
 * source plus optional coordinates, and passing offerContext to OfferEvent. Its toString, equals
 * and hashCode walk the same nine properties in constructor order, so they must be kept in step
 * whenever fields change.
 */
package app.brochure5

import app.brochure9.OfferContext
import app.brochure9.PublisherId
import app.tracking.event.OfferEvent

internal class BrochureOfferEnter(
    override val offerContext: OfferContext,
    val brochureEngagementId: String,
    val name: String,
    val publisherId: PublisherId,
    val brandName: String,
    val referrer: String,
    val source: String,
    val latitude: Double?,
    val longitude: Double?,
) : OfferEvent(offerContext) {
    /**
     * Prints all nine properties as name=value pairs; null coordinates print as null.
     */
    override fun toString(): String {
        return "BrochureOfferEnter(" +
            "offerContext=$offerContext, " +
            "brochureEngagementId=$brochureEngagementId," +
            " name=$name, " +
            "publisherId=$publisherId, " +
            "brandName=$brandName, " +
            "referrer=$referrer, " +
            "source=$source, " +
            "latitude=$latitude, " +
            "longitude=$longitude)"
    }

    /**
     * Equality needs the exact type and matching values for every property; publisherId is
     * compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureOfferEnter) return false

        if (offerContext != other.offerContext) return false
        if (brochureEngagementId != other.brochureEngagementId) return false
        if (name != other.name) return false
        if (publisherId != other.publisherId) return false
        if (brandName != other.brandName) return false
        if (referrer != other.referrer) return false
        if (source != other.source) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Combines the properties in equals order with multiplier 31; a null latitude or longitude
     * adds 0, so an event without coordinates still hashes consistently with equals.
     */
    override fun hashCode(): Int {
        var result = offerContext.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + publisherId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + referrer.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }
}
