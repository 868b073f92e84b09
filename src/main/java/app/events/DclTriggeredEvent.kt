package app.events

import app.brochure9.DclId
import com.taltatia.common.event.TrackingEvent

/**
 * Tracking event for a DCL triggered by a deeplink.
 *
 * @param deeplink The deeplink that triggered the DCL
 * @param sourceType The type of source the deeplink is coming from
 * @param dclId The id of the DCL
 */
class DclTriggeredEvent(
    val deeplink: String,
    val sourceType: String,
    val dclId: DclId
) : TrackingEvent() {

    /**
     * Events are equal when deeplink, sourceType and dclId all match. No state inherited from
     * TrackingEvent is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DclTriggeredEvent) return false

        if (deeplink != other.deeplink) return false
        if (sourceType != other.sourceType) return false
        if (dclId != other.dclId) return false

        return true
    }

    /**
     * Hashes the same three fields as equals with the usual 31 multiplier, so equal events always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = deeplink.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + dclId.hashCode()
        return result
    }

    override fun toString(): String =
        "DclTriggered(deeplink=$deeplink, sourceType=$sourceType, dclId=$dclId)"
}
