/*
 * Tracking event that carries brochure and publisher ids; QuameBexOverflowMenuHandler turns it
 * into a ui_interaction event.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

internal data class BrochureOverflowMenuClicked(
    val brochureId: Long,
    val publisherId: Long
) : TrackingEvent(
    type = TrackingEventType.BROCHURE_OVERFLOW_MENU_CLICKED
)
