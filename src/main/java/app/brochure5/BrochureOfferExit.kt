/*
 * Immutable offer event naming the engagement, offer, referrer and source with optional
 * coordinates, and passing offerContext to OfferEvent. Unlike BrochureOfferEnter it has no
 * publisher or brand fields. Its three hand-written methods use the same seven properties in
 * constructor order.
 */
package app.brochure5

import app.brochure9.OfferContext
import app.tracking.event.OfferEvent

internal class BrochureOfferExit(
    override val offerContext: OfferContext,
    val brochureEngagementId: String,
    val name: String,
    val referrer: String,
    val source: String,
    val latitude: Double?,
    val longitude: Double?,
) : OfferEvent(offerContext) {
    override fun toString(): String {
        return "BrochureOfferExit(" +
            "offerContext=$offerContext, " +
            "brochureEngagementId=$brochureEngagementId, " +
            "name=$name, " +
            "referrer=$referrer, " +
            "source=$source, " +
            "latitude=$latitude, " +
            "longitude=$longitude" +
            ")"
    }

    /**
     * Only another BrochureOfferExit with all seven properties equal matches; the nullable
     * coordinates count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureOfferExit) return false

        if (offerContext != other.offerContext) return false
        if (brochureEngagementId != other.brochureEngagementId) return false
        if (name != other.name) return false
        if (referrer != other.referrer) return false
        if (source != other.source) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Folds the seven properties with a factor of 31 per step, in the order equals checks them;
     * absent coordinates add 0.
     */
    override fun hashCode(): Int {
        var result = offerContext.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + referrer.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }
}
