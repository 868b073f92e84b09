/*
 * Records a search started from a post-search suggestion, linking it to the earlier search through
 * the session tokens held by searchIdManager.
 */
package search.tracking

import app.search.InputMethod
import app.search.SearchEntryPoint
import app.search.SearchEvent
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor

class PostSuggestionSearchTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val searchIdManager: SessionTokens,
) {

    fun trackPostSuggestionSearch(
        postSearchSuggestionsQueries: List<String>?,
        preSearchQuery: String,
        query: String,
    ) {
        // A null list sends nothing; an empty list still sends an event, with a count of 0.
        postSearchSuggestionsQueries?.let {
            // Arguments run in the order written, so refreshToken() is called before currentToken
            // and initialToken are read; moving searchId below them changes which token values go
            // into the event.
            trackingEventNotifier.track(
                SearchEvent(
                    query = query,
                    searchId = searchIdManager.refreshToken(),
                    entryPoint = SearchEntryPoint.POST_SUGGESTED,
                    inputMethod = InputMethod.MANUAL,
                    preSearchId = searchIdManager.currentToken,
                    preSearchQuery = preSearchQuery,
                    postSearchSuggestionId = searchIdManager.initialToken,
                    postSearchSuggestionQueries = postSearchSuggestionsQueries,
                    postSearchSuggestionCount = postSearchSuggestionsQueries.size,
                ),
            )
        }
    }
}
