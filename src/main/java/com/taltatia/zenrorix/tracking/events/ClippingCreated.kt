/*
 * Event of type CLIPPING_CREATED that carries only a brochure id.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ClippingCreated(
    val brochureId: Long
) : TrackingEvent(TrackingEventType.CLIPPING_CREATED)
