/*
 * Records leaving a brochure, with its title, page count, publisher, the pages on screen, the
 * source, the action and an optional campaign. It extends BrochureEvent and passes the brochure id
 * up to it. It supplies its own equals, hashCode and toString over all ten properties.
 */
package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.tracking.event.BrochureEvent

class BrochureExit(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val brochureTitle: String,
    val pageCount: Int,
    val publisherId: PublisherId,
    val publisherName: String,
    val currentPages: IntArray,
    val source: String,
    val action: String,
    val campaignId: String?
) : BrochureEvent(brochureId) {

    /**
     * Compares properties in declaration order and returns false at the first one that differs;
     * reaching else means all ten match.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BrochureExit -> false
        brochureId != other.brochureId -> false
        brochureEngagementId != other.brochureEngagementId -> false
        brochureTitle != other.brochureTitle -> false
        pageCount != other.pageCount -> false
        publisherId != other.publisherId -> false
        publisherName != other.publisherName -> false
        // Arrays are compared by reference, as in a generated data class equals
        currentPages != other.currentPages -> false
        source != other.source -> false
        action != other.action -> false
        campaignId != other.campaignId -> false
        else -> true
    }

    /**
     * Folds the ten hashes with a factor of 31, using 0 for a null campaignId. The array is hashed
     * by content, which stays consistent with the reference check in equals.
     */
    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + brochureTitle.hashCode()
        result = 31 * result + pageCount.hashCode()
        result = 31 * result + publisherId.hashCode()
        result = 31 * result + publisherName.hashCode()
        result = 31 * result + currentPages.contentHashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the page numbers themselves rather than the array's identity; for
     * example, pages 3 and 4 appear as [3, 4].
     */
    override fun toString() =
        "BrochureExit(brochureId=$brochureId, brochureEngagementId=$brochureEngagementId, brochureTitle=$brochureTitle" +
            ", pageCount=$pageCount, publisherId=$publisherId, publisherName=$publisherName" +
            ", currentPages=${currentPages.contentToString()}, source=$source, action=$action, campaignId=$campaignId)"

}
