/*
 * Sends the same fixed event on every call: a swipe action on the "carousel" element of the
 * stories carousel screen. The method takes no arguments, so swipes are never told apart.
 */
package app.home

import analytics.ScreenName
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class CarouselSwipeTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    fun trackCarouselSwipe() {
        trackingEventNotifier.track(
            ElementActionEvent(
                ScreenName.StoriesCarousel,
                element = "carousel",
                action = ActionType.Swipe,
            )
        )
    }
}
