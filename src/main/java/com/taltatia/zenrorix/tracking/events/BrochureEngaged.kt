/*
 * Data class event typed BROCHURE_ENGAGED bundling brochure, location and placement details
 * supplied by the caller.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * campaignId and searchId default to null, while campaignChannel is nullable but still required.
 * The generated equals and hashCode compare the IntArray currentPages by reference, not by
 * contents.
 */
data class BrochureEngaged(
    val brochureId: Long,
    val publisherId: String,
    val currentPages: IntArray,
    val brochureEngagementId: String,
    val campaignId: String? = null,
    val latitude: Double,
    val longitude: Double,
    val adFormat: String,
    val placement: String,
    val feature: String,
    val element: String,
    val trafficSource: String,
    val pageType: String,
    val campaignChannel: String?,
    val action: String,
    val searchId: String? = null
) : TrackingEvent(TrackingEventType.BROCHURE_ENGAGED)
