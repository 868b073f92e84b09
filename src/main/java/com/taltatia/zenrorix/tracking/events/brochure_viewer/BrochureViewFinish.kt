/*
 * Records the end of a brochure view with its engagement id and the first and last visible pages.
 * It is sent with the BROCHURE_VIEW_FINISH event type.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class BrochureViewFinish(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val firstVisiblePage: Int,
    val lastVisiblePage: Int
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_VIEW_FINISH, brochureId)
