/*
 * Records the outcome of one search as a tracking event of type SEARCH_RESULTS, with counts, id
 * lists and recognized tag, retailer and sector ids.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Only totalCount and screen are required; every other count, id list and searchId defaults to
 * null, and data-class equality compares all fourteen fields.
 */
data class SearchResults(val totalCount: Int, val screen: String, val brochureIdList: List<String>? = null,
                        val offerIdList: List<String>? = null, val offerCount: Int? = null,
                        val brochureCount: Int? = null, val retailerBrochureCount: Int? = null,
                        val sectorBrochureCount: Int? = null, val mallBrochureCount: Int? = null,
                        val queryCount: Int? = null, val searchId: String? = null,
                        val recognizedTagIds: List<String>? = null,
                        val recognizedRetailerIds: List<String>? = null,
                        val recognizedSectorIds: List<String>? = null
): TrackingEvent(TrackingEventType.SEARCH_RESULTS) {

    companion object {
        /**
         * Feature name constants kept on the class; nothing within it reads them.
         */
        const val FEATURE_SEARCH_RESULTS = "search_results"
        const val FEATURE_SHOPPING_PLANNER_RESULTS = "shopping_planner_search_results"
    }
}
