/*
 * Event of type BROCHURE_LOADED with the visible pages, page count, source and a prior-read flag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class BrochureLoaded(
    val brochureId: Long,
    val visiblePages: IntArray,
    val priorRead: Boolean,
    val source: String,
    val pageCount: Int
) : TrackingEvent(TrackingEventType.BROCHURE_LOADED)
