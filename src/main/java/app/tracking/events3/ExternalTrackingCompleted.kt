/*
 * A tracking event for an external tracking call tied to an ad placement and content id. It
 * records the source event's name and UUID, the URL before and after processing, and an optional
 * HTTP response code. Equality, hashing and the string form are written by hand over all seven
 * fields, so two separately built events with the same values compare equal.
 */
package app.tracking.events3

import app.brochure9.AdPlacement
import com.taltatia.common.event.TrackingEvent

class ExternalTrackingCompleted(
    val sourceEventName: String,
    val sourceEventUuid: String,
    val placement: AdPlacement,
    val contentId: String,
    val originalUrl: String,
    val processedUrl: String,
    val httpResponseCode: Int?,
): TrackingEvent() {

    /**
     * Compares only the seven constructor fields and never consults anything in the TrackingEvent
     * superclass.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalTrackingCompleted) return false

        if (sourceEventName != other.sourceEventName) return false
        if (sourceEventUuid != other.sourceEventUuid) return false
        if (placement != other.placement) return false
        if (contentId != other.contentId) return false
        if (originalUrl != other.originalUrl) return false
        if (processedUrl != other.processedUrl) return false
        // A null code equals only another null code.
        if (httpResponseCode != other.httpResponseCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceEventName.hashCode()
        result = 31 * result + sourceEventUuid.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + originalUrl.hashCode()
        result = 31 * result + processedUrl.hashCode()
        // A null code adds 0, so it hashes the same as a real code of 0, while equals still tells
        // them apart; a 200 adds 200 after multiplying by 31.
        result = 31 * result + (httpResponseCode ?: 0)
        return result
    }

    override fun toString(): String =
        "ExternalTrackingCompleted(" +
                "sourceEventName=$sourceEventName, " +
                "sourceEventUuid=$sourceEventUuid, " +
                "placement=$placement, " +
                "contentId=$contentId, " +
                "originalUrl=$originalUrl, " +
                "processedUrl=$processedUrl, " +
                "httpResponseCode=$httpResponseCode" +
                ")"
}
