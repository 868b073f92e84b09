/*
 * Abstract base that stamps wall-clock milliseconds at construction; subclasses may override
 * brochureId.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

abstract class BrochureTrackingEvent(type: TrackingEventType, brochureId: Long) : TrackingEvent(type) {

    open val brochureId: Long = brochureId

    val timestamp: Long = System.currentTimeMillis()
}
