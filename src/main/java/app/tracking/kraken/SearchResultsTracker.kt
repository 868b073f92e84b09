/*
 * Forwards each SearchResultsEvent as a SearchResults tracking event with one snippet, and ignores
 * every other event. Nearly every field is copied through unchanged. The only derived values are
 * the id strings and the deduplicated brochure list.
 */
package app.tracking.kraken

import app.search.SearchResultsEvent
import analytics.snippets.SearchResultsSnippet
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

internal class SearchResultsTracker(private val krakenV3Tracker: TrackingRepository) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is SearchResultsEvent) return

        // Ids are sent as strings. A null brochureIds list leaves both brochureIds and
        // uniqueBrochureIds null.
        krakenV3Tracker.buildEvent(EventName.SearchResults, event).apply {
            // uniqueBrochureIds drops repeats and keeps first-seen order, so ids [a, b, a] give
            // brochureIds [a, b, a] and uniqueBrochureIds [a, b]. The counts are passed as given
            // and are not recomputed from these lists.
            snippets.add(
                SearchResultsSnippet(
                    contentTypeFilter = event.contentTypeFilter,
                    priceFilter = event.priceFilter,
                    retailerFilter = event.retailerFilter,
                    sorting = event.sorting,
                    searchId = event.searchId,
                    totalCount = event.totalCount,
                    brochureIds = event.brochureIds?.map { it.stringId },
                    uniqueBrochureIds = event.brochureIds?.map { it.stringId }?.distinct(),
                    offerIds = event.offerIds?.map { it.stringId },
                    offerCount = event.offerCount,
                    brochureCount = event.brochureCount,
                    retailerBrochureCount = event.retailerBrochureCount,
                    sectorBrochureCount = event.sectorBrochureCount,
                    queryBrochureCount = event.queryBrochureCount,
                    recognizedTagIds = event.recognizedTagIds,
                    recognizedRetailerIds = event.recognizedRetailerIds,
                    recognizedSectorIds = event.recognizedSectorIds,
                    postSearchSuggestionId = event.postSearchSuggestionId,
                    postSearchSuggestionQueries = event.postSearchSuggestionQueries,
                    postSearchSuggestionCount = event.postSearchSuggestionCount,
                ),
            )

            krakenV3Tracker.trackEvent(this)
        }
    }
}
