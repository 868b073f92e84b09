package app.lifecycle

import com.taltatia.common.event.TrackingEvent

/**
 * The whole app came to the foreground: the first of its activities became visible.
 */
class AppInForeground : TrackingEvent()
