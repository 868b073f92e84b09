/*
 * Records that an offer on a brochure page was added or removed, as a BrochureEvent keyed by
 * brochure id. The four properties drive equals, hashCode and toString. The nested ChangeType enum
 * gives the direction of the change.
 */
package app.brochure5

import app.brochure9.BrochureId
import app.tracking.event.BrochureEvent

class BrochureOfferChanged(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val page: Int,
    val changeType: ChangeType
) : BrochureEvent(brochureId) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BrochureOfferChanged -> false
        brochureId != other.brochureId -> false
        brochureEngagementId != other.brochureEngagementId -> false
        page != other.page -> false
        changeType != other.changeType -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + changeType.hashCode()
        return result
    }

    override fun toString() =
        "BrochureOfferChanged(brochureId=$brochureId, brochureEngagementId=$brochureEngagementId, page=$page" +
            ", changeType=$changeType)"

    /**
     * Only these two constants exist, so every change is either an addition or a removal; toString
     * shows the constant name, such as Added.
     */
    enum class ChangeType {
        Added,
        Removed
    }
}
