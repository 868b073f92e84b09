/*
 * A tracking event for an external tracking call, with the same identifying fields as
 * ExternalTrackingCompleted but no HTTP response code. Equality, hashing and the string form are
 * written by hand over all six fields.
 */
package app.tracking.events3

import app.brochure9.AdPlacement
import com.taltatia.common.event.TrackingEvent

class ExternalTrackingTriggered(
    val sourceEventName: String,
    val sourceEventUuid: String,
    val placement: AdPlacement,
    val contentId: String,
    val originalUrl: String,
    val processedUrl: String,
) : TrackingEvent() {

    /**
     * Any field added here must also enter hashCode, or equal events could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalTrackingTriggered) return false

        if (sourceEventName != other.sourceEventName) return false
        if (sourceEventUuid != other.sourceEventUuid) return false
        if (placement != other.placement) return false
        if (contentId != other.contentId) return false
        if (originalUrl != other.originalUrl) return false
        if (processedUrl != other.processedUrl) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the usual multiplier of 31, starting from the
     * first field's hash.
     */
    override fun hashCode(): Int {
        var result = sourceEventName.hashCode()
        result = 31 * result + sourceEventUuid.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + originalUrl.hashCode()
        result = 31 * result + processedUrl.hashCode()
        return result
    }

    /**
     * Both URLs are included verbatim.
     */
    override fun toString(): String =
        "ExternalTrackingTriggered(" +
                "sourceEventName=$sourceEventName, " +
                "sourceEventUuid=$sourceEventUuid, " +
                "placement=$placement, " +
                "contentId=$contentId, " +
                "originalUrl=$originalUrl, " +
                "processedUrl=$processedUrl" +
                ")"
}
