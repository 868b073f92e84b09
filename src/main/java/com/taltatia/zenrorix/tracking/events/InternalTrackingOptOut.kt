/*
 * Tracking event typed TRACKING_OPT_OUT; unlike the opt-in event, it also carries an installation
 * id string.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class InternalTrackingOptOut(
    val tool: String,
    val installationId: String,
) : TrackingEvent(TrackingEventType.TRACKING_OPT_OUT)
