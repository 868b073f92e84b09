/*
 * Describes a brochure offer being shared, passing the shared event type and brochureId to
 * BrochureTrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * channel, latitude and longitude default to null, so callers may omit them.
 */
data class BrochureOfferShared(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val offerId: String,
    val offerName: String,
    val referrer: String,
    val source: String,
    val channel: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_SHARED, brochureId)
