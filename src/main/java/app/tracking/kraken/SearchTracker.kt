/*
 * Sends a SearchFrontendTriggered tracking event for each SearchEvent, with the query and its
 * suggestion and pre-search details copied into a SearchSnippet. Other event types fall through
 * the when and produce nothing.
 */
package app.tracking.kraken

import app.search.SearchEvent
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import analytics.snippets.SearchSnippet
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

class SearchTracker(private val krakenV3Tracker: TrackingRepository) : TrackingEventHandler() {

  override suspend fun handle(event: TrackingEvent) {
    when (event) {
      is SearchEvent -> {
        val builder = krakenV3Tracker.buildEvent(EventName.SearchFrontendTriggered, event)

        // A missing entry point or input method is sent as an empty string, while the other
        // optional values are passed through unchanged.
        builder.snippets.add(
            SearchSnippet(
                searchQuery = event.query,
                searchTrigger = event.entryPoint?.value.orEmpty(),
                searchInputType = event.inputMethod?.value.orEmpty(),
                searchReferer = event.referer,
                searchId = event.searchId,
                preSearchId = event.preSearchId,
                preSearchQuery = event.preSearchQuery,
                postSearchSuggestionId = event.postSearchSuggestionId,
                postSearchSuggestionQueries = event.postSearchSuggestionQueries,
                postSearchSuggestionCount = event.postSearchSuggestionCount))
        krakenV3Tracker.trackEvent(builder)
      }
    }
  }
}
