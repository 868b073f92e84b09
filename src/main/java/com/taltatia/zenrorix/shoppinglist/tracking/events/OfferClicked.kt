/*
 * Defines the OFFER_CLICKED tracking event. It records the screen, content and brochure involved,
 * and optionally the publisher and list position.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * The index field defaults to null and publisherId is nullable, so callers may leave out either
 * one.
 */
data class OfferClicked(
        val screenName: String,
        val contentId: String,
        val brochureId: Long,
        val publisherId: Long?,
        val featureName: String,
        val index: Int? = null
) : TrackingEvent(TrackingEventType.OFFER_CLICKED) {
    /**
     * These are fixed values for screenName and featureName. Only the brochure viewer uses the
     * same string for both.
     */
    companion object ScreenNamesAndFeatures {
        const val SCREEN_NAME_HOME_ACTIVITY : String = "shelf"
        const val SCREEN_NAME_BROCHURE_VIEWER : String = "brochure_viewer"
        const val FEATURE_BROCHURE_VIEWER : String = "brochure_viewer"
        const val SCREEN_NAME_BROCHURE_VIEWER_PREMIUM_PANEL : String = "brochure_viewer_premium_panel"
        const val SCREEN_NAME_SEARCH : String = "search_results"
        const val FEATURE_SEARCH : String = "offer_results"
        const val SCREEN_NAME_SHOPPING_LIST : String = "shopping_planner"
        const val FEATURE_SHOPPING_LIST : String = "shopping_list"
    }
}
