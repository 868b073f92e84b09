/*
 * Sends an ElementActionEvent to the TrackingEventProcessor on each trackStartClick call, for the
 * ShoppingPlanner screen with element "start_button".
 */
package shopping.planner

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class StartButtonTracker(private val trackingEventNotifier: TrackingEventProcessor) {
    fun trackStartClick() {
        val event = ElementActionEvent(ScreenName.ShoppingPlanner, element = "start_button")
        trackingEventNotifier.track(event)
    }
}
