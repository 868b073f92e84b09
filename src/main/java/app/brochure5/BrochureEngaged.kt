/*
 * Carries the details of a brochure engagement as a tracking event: identifiers, location, ad
 * format and placement, feature and page context, and click tracking URLs. Equality and hashing
 * are written by hand. equals checks the properties in declaration order and stops at the first
 * difference. hashCode folds the same properties together with a multiplier of 31. The page
 * numbers live in an IntArray, and offerId is the only property that can be reassigned after
 * construction.
 */
package app.brochure5

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.tracking.model.ExternalClickTrackingUrl
import com.taltatia.common.event.TrackingEvent

/**
 * All twenty-three constructor properties take part in both equals and hashCode, so two events
 * match only when every one of those values matches.
 */
data class BrochureEngaged(
    val brochureId: BrochureId,
    val favoriteId: FavoriteId?,
    val publisherId: PublisherId,
    val currentPages: IntArray,
    val brochureEngagementId: String,
    val campaignId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val adFormat: AdFormat,
    val placement: AdPlacement,
    val feature: String,
    val childFeature: String?,
    val element: String,
    val trafficSource: String,
    val pageType: String,
    val action: String,
    val searchId: String?,
    val externalClickTrackingUrls: List<ExternalClickTrackingUrl>,
    val viewMode: String?,
    val badgeStatus: String?,
    val favoriteType: SearchTarget?,
    val isAcknowledged: Boolean?,
    var offerId: OfferId?
) : TrackingEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureEngaged) return false

        if (brochureId != other.brochureId) return false

            // Null-aware comparison: two nulls count as equal, a null against a non-null is
            // unequal, and two non-null ids are compared with equals. The outcome is the same as a
            // plain != check.
            if (favoriteId == null) {
                if (other.favoriteId != null) return false
            } else if (other.favoriteId != null) {
                if (favoriteId != other.favoriteId) return false
            } else return false

        if (publisherId != other.publisherId) return false
        // Arrays are compared by reference, as in a generated data class equals
        if (currentPages != other.currentPages) return false
        if (brochureEngagementId != other.brochureEngagementId) return false
        if (campaignId != other.campaignId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (adFormat != other.adFormat) return false
        if (placement != other.placement) return false
        if (feature != other.feature) return false
        if (childFeature != other.childFeature) return false
        if (element != other.element) return false
        if (trafficSource != other.trafficSource) return false
        if (pageType != other.pageType) return false
        if (action != other.action) return false
        if (searchId != other.searchId) return false
        if (externalClickTrackingUrls != other.externalClickTrackingUrls) return false
        if (viewMode != other.viewMode) return false
        if (badgeStatus != other.badgeStatus) return false
        if (favoriteType != other.favoriteType) return false
        if (isAcknowledged != other.isAcknowledged) return false
        // Uses the same null handling as favoriteId. Because offerId is a var, equals compares
        // whatever value it holds at call time, so assigning it later can change whether two
        // events are equal.
        if (offerId == null) {
            if (other.offerId != null) return false
        } else {
            if (other.offerId != null) {
                if (offerId != other.offerId) return false
            } else {
                return false
            }
        }

        return true
    }

    /**
     * Starts from the brochureId hash. For each further property in declaration order, it
     * multiplies the running value by 31 and adds that property's hash, or 0 for a null. For
     * example, a brochureId hash of 5 and a null favoriteId give 31 * 5 + 0 = 155 after the second
     * step; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        result = 31 * result + (favoriteId?.hashCode() ?: 0)
        result = 31 * result + publisherId.hashCode()
        // Hashes the array contents, while equals requires the same array instance. One instance
        // always yields one content hash, so events that are equal still hash alike.
        result = 31 * result + currentPages.contentHashCode()
        result = 31 * result + brochureEngagementId.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + adFormat.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + (childFeature?.hashCode() ?: 0)
        result = 31 * result + element.hashCode()
        result = 31 * result + trafficSource.hashCode()
        result = 31 * result + pageType.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + externalClickTrackingUrls.hashCode()
        result = 31 * result + (viewMode?.hashCode() ?: 0)
        result = 31 * result + (badgeStatus?.hashCode() ?: 0)
        result = 31 * result + (favoriteType?.hashCode() ?: 0)
        result = 31 * result + (isAcknowledged?.hashCode() ?: 0)
        result = 31 * result + (offerId?.hashCode() ?: 0)
        return result
    }
}
