/*
 * Sends one click ElementActionEvent to the tracking processor on each trackApply call, tagged
 * with the SearchResultFilter screen and the apply_content_type_filter element. It keeps no state,
 * so repeated calls send repeated events.
 */
package app.search2

import analytics.ScreenName
import androidx.compose.runtime.internal.StabilityInferred
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
class ContentTypeFilterTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
) {

    fun trackApply() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.SearchResultFilter,
                element = "apply_content_type_filter",
                action = ActionType.Click
            )
        )
    }
}
