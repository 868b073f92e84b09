/*
 * Describes pages leaving view within one brochure engagement; unlike BrochurePagesEnter, it
 * carries no scroll direction.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * As in BrochurePagesEnter, equality compares the pages array by identity.
 */
data class BrochurePagesExit(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val pages: IntArray
) : BrochureTrackingEvent(
    type = TrackingEventType.BROCHURE_PAGES_EXIT,
    brochureId = brochureId
)
