/*
 * Records the start of a brochure view with the entry page, source, page type, publisher and
 * location details.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * As a plain class rather than a data class, it has no generated equals or copy. campaignChannel
 * and viewMode may be null, and premiumExperience defaults to 0.
 */
class BrochureViewStart(
    brochureId: Long,
    val brochureEngagementId: String,
    val enterPage: Int,
    val source: String,
    val pageType: String,
    val publisherName: String,
    val publisherId: Long,
    val latitude: Double,
    val longitude: Double,
    val campaignChannel: String?,
    val viewMode: String?,
    val premiumExperience: Int = 0
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_VIEW_START, brochureId)
