/*
 * Event for a click on an offer in a brochure, tagged BROCHURE_OFFER_CLICK, carrying page, offer,
 * source, location and optional ad details.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * Optional string fields default to null, and feature defaults to "premium_card"; brochureId is
 * also passed to the parent constructor.
 */
data class BrochureOfferClick(
    override val brochureId: Long,
    val brochureEngagementId: String? = null,
    val page: Int,
    val offerId: String,
    val offerName: String,
    val source: String,
    val referrer: String? = null,
    val lat: Double,
    val lng: Double,
    val contentOrigin: String? = null,
    val index: String? = null,
    val advertiserId: String? = null,
    val format: String? = null,
    val placement: String? = null,
    val feature: String = "premium_card",
    val searchId: String? = null
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_CLICK, brochureId) {
    /**
     * Values for the source field. SOURCE_OFFER_CAMPAIGN and SOURCE_BROCHURE_VIEWER hold the same
     * string, so a recorded source cannot tell them apart.
     */
    companion object {
        const val SOURCE_OFFER_SEARCH = "search_results"
        const val SOURCE_OFFER_CAMPAIGN = "brochure_viewer"
        const val SOURCE_BROCHURE_VIEWER = "brochure_viewer"
        const val SOURCE_BROCHURE_VIEWER_PREMIUM_PANEL = "brochure_viewer_premium_panel"
        const val SOURCE_SHOPPING_LIST = "shopping_list"
    }
}
