/*
 * Records a click on a linkout inside a brochure, tied to an engagement id and a page number, as a
 * BrochureEvent that receives the brochure id. equals and hashCode cover all four properties in
 * the same order, so events that are equal also share a hash.
 */
package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.BrochureLinkoutId
import app.tracking.event.BrochureEvent

class BrochureLinkoutClick(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val page: Int,
    val linkoutId: BrochureLinkoutId
) : BrochureEvent(brochureId) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BrochureLinkoutClick -> false
        brochureId != other.brochureId -> false
        brochureEngagementId != other.brochureEngagementId -> false
        page != other.page -> false
        linkoutId != other.linkoutId -> false
        else -> true
    }

    /**
     * Folds the four hashes with a factor of 31; for the Int page, hashCode is simply the page
     * number.
     */
    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + linkoutId.hashCode()
        return result
    }

    override fun toString() =
        "BrochureLinkoutClick(brochureId=$brochureId, brochureEngagementId=$brochureEngagementId, page=$page" +
            ", linkoutId=$linkoutId)"

}
