/*
 * Records a video being left on a brochure page. It carries the same engagement, page and video
 * fields as BrochureVideoEnter, under BROCHURE_VIDEO_EXIT.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class BrochureVideoExit(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val videoId: Long
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_VIDEO_EXIT, brochureId)
