/*
 * Sends one analytics event when a filter bubble in the favorites filter carousel is clicked,
 * tagged with element "filter_bubble" and a click action.
 */
package app.tracking11

import analytics.ScreenName
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class FilterBubbleTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Each call sends one event, so repeated clicks are all tracked.
     */
    internal fun trackClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FavoritesFilterCarousel,
                element = "filter_bubble",
                action = ActionType.Click
            )
        )
    }
}
