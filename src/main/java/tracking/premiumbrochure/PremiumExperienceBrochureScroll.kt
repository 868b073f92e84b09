/*
 * Tracking event for a scroll on a premium brochure, with value equality over brochure id, shelf
 * position and publisher id, so identical scrolls compare and hash as equal.
 */
package tracking.premiumbrochure

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

class PremiumExperienceBrochureScroll(
    val brochureId: BrochureId,
    private val shelfPosition: Int,
    val publisherId: PublisherId
) : TrackingEvent() {

    /**
     * Identity, type and then each field are checked in order; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumExperienceBrochureScroll) return false

        if (brochureId != other.brochureId) return false
        if (shelfPosition != other.shelfPosition) return false
        if (publisherId != other.publisherId) return false

        return true
    }

    /**
     * Combines the equals fields with multiplier 31; Int.hashCode is the value itself, so
     * shelfPosition is added unchanged.
     */
    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        result = 31 * result + shelfPosition.hashCode()
        result = 31 * result + publisherId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PremiumExperienceBrochureScroll(brochureId=$brochureId, shelfPosition=$shelfPosition, publisherId=$publisherId)"
    }

}
