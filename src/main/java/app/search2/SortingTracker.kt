/*
 * Sends one click ElementActionEvent, tagged with the SearchResultFilter screen and the
 * apply_sorting element, to the tracking processor on each trackApply call. No state is kept, so
 * repeated calls send repeated events.
 */
package app.search2

import analytics.ScreenName
import androidx.compose.runtime.internal.StabilityInferred
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
class SortingTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun trackApply() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.SearchResultFilter,
                element = "apply_sorting",
                action = ActionType.Click
            )
        )
    }
}
