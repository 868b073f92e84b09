package app.lifecycle

import com.taltatia.common.event.TrackingEvent

/**
 * The whole app went to the background: none of its activities is visible any more.
 */
class AppInBackground : TrackingEvent()
