package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the event from the trackables backend that is triggered when requesting a dynamic brochure
 */
class DynamicBrochureLoaded(
    val brochureID: Long,
    val source: String,
    var publisherId: Long
) : TrackingEvent(TrackingEventType.DYNAMIC_BROCHURE_LOADED)
