/*
 * Defines the event recorded when a brochure offer is entered. It is tagged BROCHURE_OFFER_ENTER
 * and, unlike the exit event, also carries the publisher and brand.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class BrochureOfferEnter(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val offerId: String,
    val name: String,
    val publisherId: Long,
    val brandName: String,
    val referrer: String,
    val source: String,
    val latitude: Double? = null,
    val longitude: Double? = null
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_ENTER, brochureId = brochureId)
