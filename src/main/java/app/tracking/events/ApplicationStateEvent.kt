package app.tracking.events

import android.content.Intent
import com.taltatia.common.event.TrackingEvent

/**
 * An activity of the app was created with [intent]; tells the trackers how the app was opened.
 */
class ApplicationStateEvent(val intent: Intent) : TrackingEvent()
