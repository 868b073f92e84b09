/*
 * Tracking event typed TRACKING_OPT_IN that carries a single tool string as its payload.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class InternalTrackingOptIn(
    val tool: String
) : TrackingEvent(TrackingEventType.TRACKING_OPT_IN)
