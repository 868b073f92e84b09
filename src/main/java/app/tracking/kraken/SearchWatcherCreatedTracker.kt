/*
 * Records each SearchWatcherCreatedEvent as a UiInteraction event for the create-watcher button on
 * search results. The feature and element names are fixed strings.
 */
package app.tracking.kraken

import analytics.snippets.InteractionDetailsSnippet
import app.favorites.tracking.SearchWatcherCreatedEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName

class SearchWatcherCreatedTracker(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<SearchWatcherCreatedEvent>() {

    override val eventClass = SearchWatcherCreatedEvent::class

    override suspend fun handleEvent(event: SearchWatcherCreatedEvent) {
        krakenV3Tracker.buildEvent(EventName.UiInteraction, event).also {
            it.snippets += InteractionDetailsSnippet(
                feature = "search_results",
                element = "create_watcher_button"
            )
            // Both custom attributes are set before trackEvent runs, so they are sent with the
            // event, and search_id is taken from the incoming event.
            it.addCustomAttribute("empty_view_type", "empty_view_watcher")
            it.addCustomAttribute("search_id", event.searchId)
        }.also { krakenV3Tracker.trackEvent(it) }
    }

}
