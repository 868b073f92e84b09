/*
 * Records a brochure tooltip impression, identifying only the brochure and its publisher.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class TooltipBrochureImpression(
    val brochureId: Long,
    val publisherId: Long
) : TrackingEvent(type = TrackingEventType.TOOLTIP_BROCHURE_IMPRESSION)
