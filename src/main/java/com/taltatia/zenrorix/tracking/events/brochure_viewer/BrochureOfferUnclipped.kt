/*
 * Describes a brochure offer being unclipped and hands the fixed event type and the brochure ID to
 * BrochureTrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * Latitude and longitude default to null, so an event can be built without a location.
 */
data class BrochureOfferUnclipped(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val offerId: String,
    val offerName: String,
    val referrer: String,
    val brochureSource: String,
    val source: BrochureOfferClipSource,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : BrochureTrackingEvent(
    type = TrackingEventType.BROCHURE_OFFER_UNCLIPPED,
    brochureId = brochureId
)
