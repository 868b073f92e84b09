/*
 * Impression event for one brochure at a shelf position, tagged with its publisher and an optional
 * dynamic flag, feature, format, placement and search id. It is both a TrackingEvent of type
 * BROCHURE_IMPRESSION and ImpressionTrackingData. Equality and hashing are written out by hand
 * over the same eight fields. The companion groups string feature-name constants.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

data class BrochureImpression(

    /**
     * Represents brochure from shelf
     */
    val brochureId: Long,

    /**
     * Brochure in shelf position on the page
     */
    val shelfPosition: Int,

    /**
     * Publisher of the brochure
     */
    val publisherId: Long,

    /**
     * Impression for dynamic brochure
     */
    val dynamic: Boolean? = null,

    /**
     * Origination (feature name)
     */
    val featureName: FeatureName? = null,

    /**
     * Brochure format
     */
    val format: String? = null,

    /**
     * Brochure placement
     */
    val placement: String? = null,

    /**
     * Search identifier
     */
    val searchId: String? = null

) : TrackingEvent(TrackingEventType.BROCHURE_IMPRESSION), ImpressionTrackingData {

    /**
     * Two impressions are equal only when all eight constructor fields match. Nullable fields
     * match when both are null, so an impression with searchId null differs from one with searchId
     * "abc".
     */
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut skips the field checks.
        if (this === other) return true
        if (other !is BrochureImpression) return false

        if (brochureId != other.brochureId) return false
        if (shelfPosition != other.shelfPosition) return false
        if (publisherId != other.publisherId) return false
        if (dynamic != other.dynamic) return false
        if (featureName != other.featureName) return false
        if (format != other.format) return false
        if (placement != other.placement) return false
        if (searchId != other.searchId) return false
        return true
    }

    /**
     * Folds the same eight fields as equals, in the same order, with multiplier 31, so equal
     * impressions get equal hashes. For example, brochureId 5 and shelfPosition 2 give 31*5+2 =
     * 157 before publisherId is added.
     */
    override fun hashCode(): Int {
        var result = brochureId.hashCode()
        // The Int is added directly because its value is its own hash.
        result = 31 * result + shelfPosition
        result = 31 * result + publisherId.hashCode()
        // A null optional field contributes 0 but still shifts the result by 31.
        result = 31 * result + (dynamic?.hashCode() ?: 0)
        result = 31 * result + (featureName?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (placement?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        return result
    }

    /**
     * Named companion, so constants read as BrochureImpression.SUPER_BANNER or
     * BrochureImpression.FEATURE_NAMES.SUPER_BANNER; they are plain strings, not FeatureName
     * values.
     */
    companion object FEATURE_NAMES {
        const val SUPER_BANNER = "super_banner"
        const val MULTI_NOTIFICATION_SCREEN = "multi_notification_screen"
        const val DBC_SMART_LINK = "dbc_smartlink"
        const val MULTI_GEOFENCE_NOTIFICATION = "multi_geofence_notification"
        const val SINGLE_NOTIFICATION = "single_notification"
        const val FAVORITE_EMPTY_SCREEN = "favorite_empty_screen"
        const val FAVORITES = "favorites"
        const val FAVORITES_MORE = "favorites_more"
        /**
         * Overflow-screen constants reverse their names' word order in their values.
         */
        const val FAVORITES_OVERFLOW_SCREEN = "more_favorites"
        const val RETAILERS_OVERFLOW_SCREEN = "more_retailers"
        const val STORE_FINDER_STORE_DETAILS_CARD = "store_finder_store_details_card"
        const val SHELF_CATEGORIES = "shelf_categories"
        const val SHELF_CATEGORIES_MORE = "shelf_categories_more"
        const val SHOPPING_PLANNER = "shopping_planner"
        /**
         * The name and value differ here: the string is "shelf".
         */
        const val BROCHURE_SHELF_PREMIUM_CARD = "shelf"
        const val BROCHURE_VIEWER = "brochure_viewer"
        const val BROCHURE_VIEWER_LAST_PAGE_DISPLAY = "brochure_viewer_last_page_display"
        const val BROCHURE_VIEWER_PREMIUM_PANEL = "brochure_viewer_premium_panel"
    }
}
