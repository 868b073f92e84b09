/*
 * Event for a click on a brochure linkout, tagged BROCHURE_LINKOUT_CLICK.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * brochureId overrides the parent property and is also passed to its constructor; data-class
 * equality compares all four fields.
 */
data class BrochureLinkoutClick(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val page: Int,
    val linkoutId: Long
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_LINKOUT_CLICK, brochureId)
