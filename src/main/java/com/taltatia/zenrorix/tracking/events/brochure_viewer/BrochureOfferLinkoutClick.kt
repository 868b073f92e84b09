/*
 * Describes a click from a brochure offer out to a link, giving BrochureTrackingEvent the linkout
 * event type and brochureId.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * latitude and longitude default to null, so callers may omit a location; all other fields must be
 * given.
 */
data class BrochureOfferLinkoutClick(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val offerId: String,
    val offerName: String,
    val publisherId: Long,
    val brandName: String,
    val linkName: String,
    val url: String,
    val referrer: String,
    val source: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_LINKOUT_CLICK, brochureId)
