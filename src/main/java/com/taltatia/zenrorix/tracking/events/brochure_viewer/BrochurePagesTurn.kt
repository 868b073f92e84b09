/*
 * Records a page turn in a brochure view and sends it with the BROCHURE_PAGES_TURN event type.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * As a data class, its generated equals and hashCode compare pages by array reference, not by
 * contents.
 */
data class BrochurePagesTurn(
    override val brochureId: Long,
    val brochureEngagementId: String,
    val pages: IntArray,
    val direction: BrochurePageScrollDirection,
    val source: String? = null
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_PAGES_TURN, brochureId)
