/*
 * Defines the event recorded when an offer in a brochure is clipped. It is tagged
 * BROCHURE_OFFER_CLIPPED and passes brochureId up to the BrochureTrackingEvent base.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class BrochureOfferClipped(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val offerId: String,
    val offerName: String,
    val referrer: String,
    val brochureSource: String,
    val source: BrochureOfferClipSource,
    val latitude: Double? = null,
    val longitude: Double? = null
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_CLIPPED, brochureId = brochureId)
