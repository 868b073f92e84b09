/*
 * Reports a click on the search suggestions' clear-all button as one ElementActionEvent, sent
 * straight to the injected TrackingEventProcessor with no state kept.
 */
package search.tracking

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class ClearAllButtonTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun trackClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.SearchSuggestions,
                element = "clear_all_button",
            ),
        )
    }
}
