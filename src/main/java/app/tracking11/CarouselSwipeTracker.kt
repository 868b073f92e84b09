/*
 * Sends one analytics event when the favorites filter carousel is swiped, tagged with element
 * "carousel" and a swipe action.
 */
package app.tracking11

import analytics.ScreenName
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class CarouselSwipeTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    /**
     * Each call sends one event, with no deduplication of repeated swipes.
     */
    internal fun trackSwipe() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.FavoritesFilterCarousel,
                element = "carousel",
                action = ActionType.Swipe
            )
        )
    }
}
