/*
 * Records a brochure view rotation with an optional view mode. It is sent with the
 * BROCHURE_VIEW_RESTART event type.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

class BrochureViewRotate(
    brochureId: Long,
    val brochureEngagementId: String,
    val viewMode: String?
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_VIEW_RESTART, brochureId)
