/*
 * Event of type BROCHURE_NOT_LOADED that identifies only the brochure by its id.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class BrochureLoadingError(val brochureId: Long) : TrackingEvent(TrackingEventType.BROCHURE_NOT_LOADED)
