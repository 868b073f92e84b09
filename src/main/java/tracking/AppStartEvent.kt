/*
 * Tracking event carrying the app start time in milliseconds.
 */
package tracking

import com.taltatia.common.event.TrackingEvent

class AppStartEvent(private val appStartTimeMillis: Long) : TrackingEvent()
