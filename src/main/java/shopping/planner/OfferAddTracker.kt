/*
 * Sends an ElementActionEvent to the TrackingEventProcessor on each trackOfferAdd call, for the
 * ShoppingPlanner screen with element "offer_add".
 */
package shopping.planner

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class OfferAddTracker(private val trackingEventNotifier: TrackingEventProcessor) {
    fun trackOfferAdd() {
        val event = ElementActionEvent(ScreenName.ShoppingPlanner, element = "offer_add")
        trackingEventNotifier.track(event)
    }
}
