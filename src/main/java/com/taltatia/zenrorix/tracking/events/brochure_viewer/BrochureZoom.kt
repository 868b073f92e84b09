/*
 * Records a brochure zoom, with its zoom level and pages, as a brochure tracking event.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * Overrides brochureId and also passes it to the base constructor with the BROCHURE_ZOOM type.
 */
data class BrochureZoom(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val zoomLevel: Float,
    val pages: IntArray
) : BrochureTrackingEvent(type = TrackingEventType.BROCHURE_ZOOM, brochureId = brochureId)
