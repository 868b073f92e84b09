/*
 * Event of type BROCHURE_VIEW_INIT_SOURCE that carries a single source string.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class QuameBexInitSource(val source: String) :
    TrackingEvent(TrackingEventType.BROCHURE_VIEW_INIT_SOURCE)
