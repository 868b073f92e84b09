/*
 * Immutable event recording that an offer was clipped or unclipped, carrying the engagement id,
 * offer name, referrer, sources and optional coordinates, and passing offerContext to OfferEvent.
 * toString, equals and hashCode cover the same nine properties in constructor order, so a new
 * property must be added to all three. Only latitude and longitude may be null.
 */
package app.brochure5

import app.brochure9.OfferContext
import app.tracking.event.OfferEvent

internal class BrochureOfferClippingChanged(
    override val offerContext: OfferContext,
    val brochureEngagementId: String,
    val offerName: String,
    val referrer: String,
    val brochureSource: String,
    val source: OfferSource,
    val latitude: Double?,
    val longitude: Double?,
    val changeType: ClippingChangeType,
) : OfferEvent(offerContext) {
    override fun toString(): String {
        return "BrochureOfferClippingChanged(" +
                "offerContext=$offerContext, " +
                "brochureEngagementId=$brochureEngagementId, " +
                "offerName=$offerName, " +
                "referrer=$referrer, " +
                "brochureSource=$brochureSource, " +
                "source=$source, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "changeType=$changeType" +
                ")"
    }

    /**
     * Two events are equal only when both are BrochureOfferClippingChanged and all nine properties
     * match, including the same enum constants for source and changeType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureOfferClippingChanged) return false

        if (offerContext != other.offerContext) return false
        if (brochureEngagementId != other.brochureEngagementId) return false
        if (offerName != other.offerName) return false
        if (referrer != other.referrer) return false
        if (brochureSource != other.brochureSource) return false
        if (source != other.source) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (changeType != other.changeType) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold in equals order; only the coordinates can be null, and a
     * missing latitude adds nothing beyond 31 times the running value.
     */
    override fun hashCode(): Int {
        var result = offerContext.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + offerName.hashCode()
        result = 31 * result + referrer.hashCode()
        result = 31 * result + brochureSource.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + changeType.hashCode()
        return result
    }

    /**
     * The two directions a clipping change can take; changeType holds exactly one of them.
     */
    enum class ClippingChangeType {
        Clipped,
        Unclipped,
    }
}
