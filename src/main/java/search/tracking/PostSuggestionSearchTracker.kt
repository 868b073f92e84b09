package search.tracking

import search.InputMethod
import search.SearchEntryPoint
import search.SearchEvent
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
        // A null list tracks nothing and leaves the tokens untouched; an empty list is still
        // tracked, with length 0.
        postSearchSuggestionsQueries?.let {
            // Kotlin evaluates these arguments in written order, so refreshToken runs before
            // currentToken and initialToken are read; reordering them changes the ids sent.
            trackingEventNotifier.track(
                SearchEvent(
                    query = query,
                    searchId = searchIdManager.refreshToken(),
                    entryPoint = SearchEntryPoint.POST_SUGGESTED,
                    inputMethod = InputMethod.MANUAL,
                    sourceSearchId = searchIdManager.currentToken,
                    preSearchQuery = preSearchQuery,
                    originSearchId = searchIdManager.initialToken,
                    postSearchSuggestionsQueries = postSearchSuggestionsQueries,
                    postSuggestionsQueriesLength = postSearchSuggestionsQueries.size,
                ),
            )
        }
    }
}
