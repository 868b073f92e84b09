/*
 * Records how the search info screen was dismissed. A button close is sent as a click on
 * got_it_button, and any other close as a swipe-down on search_intro_screen. Each call sends
 * exactly one event to the tracking processor.
 */
package app.search2

import analytics.ScreenName
import androidx.compose.runtime.internal.StabilityInferred
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
class SearchIntroTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun trackClosed(isClosedWithButton: Boolean) {
        // False covers every non-button dismissal, so it is always recorded as a swipe-down,
        // whatever actually closed the screen.
        if (isClosedWithButton) {
            trackingEventNotifier.track(
                ElementActionEvent(
                    feature = ScreenName.SearchInfo,
                    element = "got_it_button",
                    action = ActionType.Click
                )
            )
        } else {
            trackingEventNotifier.track(
                ElementActionEvent(
                    feature = ScreenName.SearchInfo,
                    element = "search_intro_screen",
                    action = ActionType.SwipeDown
                )
            )
        }
    }
}
