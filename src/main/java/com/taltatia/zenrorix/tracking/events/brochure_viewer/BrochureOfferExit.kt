/*
 * Defines the event recorded when a brochure offer is left. It is tagged BROCHURE_OFFER_EXIT and
 * has the same fields as the enter event, minus publisherId and brandName.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class BrochureOfferExit(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val offerId: String,
    val name: String,
    val referrer: String,
    val source: String,
    val latitude: Double? = null,
    val longitude: Double? = null
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_EXIT, brochureId = brochureId)
