/*
 * Records a tap on a video on a given brochure page, passing brochureId to BrochureTrackingEvent
 * under BROCHURE_VIDEO_CLICK.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

data class BrochureVideoClick(
        override val brochureId: Long,
        val page: Int,
        val videoId: Long
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_VIDEO_CLICK, brochureId)
