/*
 * Sends one SearchEvent per search, using a token from refreshToken() as its id, with inputMethod
 * always MANUAL.
 */
package search.tracking

import app.search.InputMethod
import app.search.SearchEntryPoint
import app.search.SearchEvent
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor

class SearchTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val searchIdManager: SessionTokens,
) {

    /**
     * isFromHistory picks the entry point: true gives HISTORY, false gives SUGGESTED, and null,
     * the default, gives MANUAL. Because it comes first, callers who skip it must pass query by
     * name.
     */
    fun trackSearch(isFromHistory: Boolean? = null, query: String) {
        val entryPoint = when (isFromHistory) {
            true -> SearchEntryPoint.HISTORY
            false -> SearchEntryPoint.SUGGESTED
            null -> SearchEntryPoint.MANUAL
        }
        trackingEventNotifier.track(
            SearchEvent(
                query = query,
                searchId = searchIdManager.refreshToken(),
                entryPoint = entryPoint,
                inputMethod = InputMethod.MANUAL,
            ),
        )
    }
}
