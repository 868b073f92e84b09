package search.tracking

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

/**
 * Tracks clicks on the cross button of the search suggestions screen.
 */
class CrossButtonTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    /**
     * Sends one event per call and does no deduplication, so every repeated tap is reported.
     */
    fun trackClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.SearchSuggestions,
                element = "click_on_cross",
            ),
        )
    }
}
