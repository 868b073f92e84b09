/*
 * Sends one swipe ElementActionEvent for the offer_carousel element on the SearchResults screen
 * each time trackSwipe is called. No state is kept, so every call produces a new event.
 */
package app.search2

import analytics.ScreenName
import androidx.compose.runtime.internal.StabilityInferred
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
class OfferCarouselTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun trackSwipe() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.SearchResults,
                element = "offer_carousel",
                action = ActionType.Swipe
            )
        )
    }
}
