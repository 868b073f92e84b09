/*
 * Sends each SearchFilterEvent as a SearchResultFilter event with one snippet naming the screen
 * and the filter element. Unlike the handlers that check the type themselves, it declares
 * eventClass and receives the event already typed.
 */
package app.tracking.kraken

import analytics.snippets.SearchResultFilterSnippet
import analytics.krakenString
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import app.search.SearchFilterEvent
import kraken.event.EventName

internal class SearchFilterTracker(private val krakenV3Tracker: TrackingRepository) : EventSubscriber<SearchFilterEvent>() {

    override val eventClass = SearchFilterEvent::class
    override suspend fun handleEvent(event: SearchFilterEvent) {
        with(krakenV3Tracker.buildEvent(EventName.SearchResultFilter, event)) {
            snippets.add(
                SearchResultFilterSnippet(
                    feature = event.screenName.krakenString(),
                    element = event.element,
                ),
            )

            krakenV3Tracker.trackEvent(this)
        }
    }
}
