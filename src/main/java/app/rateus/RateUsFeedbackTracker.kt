/*
 * Sends one tracking event for the rate-us feedback tile, naming the yes or no button pressed; it
 * stores nothing and launches nothing.
 */
package app.rateus

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class RateUsFeedbackTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {

    fun trackFeedback(affirmed: Boolean) {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.RateUsTileFeedback,
                element = if (affirmed) "yes_button" else "no_button"
            )
        )
    }

}
