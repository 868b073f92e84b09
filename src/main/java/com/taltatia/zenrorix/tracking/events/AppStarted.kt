/*
 * Event holding one start time in milliseconds, reported under the APP_FRESH_START type.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class AppStarted(val appStartTimeMillis: Long) : TrackingEvent(TrackingEventType.APP_FRESH_START)
