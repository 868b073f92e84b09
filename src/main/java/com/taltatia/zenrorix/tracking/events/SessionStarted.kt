/*
 * Event with no fields; its only content is the SESSION_STARTED type tag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class SessionStarted : TrackingEvent(
    type = TrackingEventType.SESSION_STARTED
)
