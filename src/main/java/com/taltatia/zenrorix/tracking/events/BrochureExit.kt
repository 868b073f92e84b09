/*
 * Event of type BROCHURE_EXIT carrying the brochure and publisher identity, page count, the
 * currentPages array, the source string and an optional campaign id.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class BrochureExit(
    val brochureId: Long,
    val brochureEngagementId: String,
    val brochureTitle: String,
    val pageCount: Int,
    val publisherId: Long,
    val publisherName: String,
    val currentPages: IntArray,
    val source: String,
    val campaignId: String? = null
) : TrackingEvent(TrackingEventType.BROCHURE_EXIT)
