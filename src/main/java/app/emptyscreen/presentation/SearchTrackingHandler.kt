/*
 * Sends one tracking event when header navigation is triggered and ignores every other search
 * event.
 */
package app.emptyscreen.presentation

import analytics.ScreenName
import app.mvi.BaseViewModel
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor

class SearchTrackingHandler internal constructor(
    private val trackingEventNotifier: TrackingEventProcessor,
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.HeaderNavigationTriggered -> {
                // Records an element action on the header navigation screen labeled "search", with
                // the middle argument left null.
                trackingEventNotifier.track(
                    ElementActionEvent(
                        ScreenName.HeaderNavigation,
                        null,
                        "search"))
            }
            else -> {}
        }
    }
}
