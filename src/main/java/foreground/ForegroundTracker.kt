package foreground

import app.lifecycle.AppInBackground
import app.lifecycle.AppInForeground
import app.tracking2.TrackingEventProcessor

/**
 * Reports the app going to the foreground and the background to tracking, where the app start is
 * tracked from them.
 */
class ForegroundTracker(private val trackingEventProcessor: TrackingEventProcessor) {

    fun onForeground() {
        trackingEventProcessor.track(AppInForeground())
    }

    fun onBackground() {
        trackingEventProcessor.track(AppInBackground())
    }
}
