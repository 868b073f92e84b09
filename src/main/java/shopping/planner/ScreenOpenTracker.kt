/*
 * Sends a BasicUiImpression for the ShoppingPlanner screen to the TrackingEventProcessor on each
 * trackScreenOpen call.
 */
package shopping.planner

import analytics.ScreenName
import app.tracking.event.BasicUiImpression
import app.tracking2.TrackingEventProcessor

class ScreenOpenTracker(private val trackingEventNotifier: TrackingEventProcessor) {
    fun trackScreenOpen() {
        trackingEventNotifier.track(BasicUiImpression(ScreenName.ShoppingPlanner))
    }
}
