/*
 * Event of type BROCHURE_VIEW_INIT_START that carries the quameBexVersion string as given.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class QuameBexInitStart(val quameBexVersion: String) :
    TrackingEvent(TrackingEventType.BROCHURE_VIEW_INIT_START)
