/*
 * Describes pages coming into view within one brochure engagement, together with the scroll
 * direction.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * The generated equals and hashCode compare pages by array identity, not by its contents.
 */
data class BrochurePagesEnter(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val pages: IntArray,
    val direction: BrochurePageScrollDirection,
) : BrochureTrackingEvent(
    type = TrackingEventType.BROCHURE_PAGES_ENTER,
    brochureId = brochureId
)
