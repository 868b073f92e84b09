/*
 * Tracking event of type BROCHURE_PAGE_OVERVIEW_CLOSED that carries the brochure and publisher ids
 * as Long values.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

internal data class BrochurePageOverviewClosed(
    val brochureId: Long,
    val publisherId: Long
) : TrackingEvent(
    type = TrackingEventType.BROCHURE_PAGE_OVERVIEW_CLOSED
)
