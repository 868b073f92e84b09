/*
 * Turns a click on the empty-search notification button into a saved SEARCH favorite for the
 * searched query, then a tracking event, then a success state, in that order; other SearchEvent
 * types are ignored.
 */
package app.emptyscreen.presentation

import app.brochure9.SearchTarget
import app.brochure9.SimpleFavorable
import app.favorites.tracking.SearchWatcherCreatedEvent as FavoriteAddedEvent
import app.favorites2.FavoriteAdder
import app.impression.ImpressionSection
import app.mvi.EffectDelegate
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import app.session2.SessionTokens
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.channels.Channel

/**
 * The effect channel defaults to a rendezvous channel, which has no buffer, so a send on it
 * suspends until something receives it.
 */
class AddFavoriteEffectHandler(
    private val addFavoriteUseCase: FavoriteAdder,
    private val searchIdManager: SessionTokens,
    private val trackingEventNotifier: TrackingEventProcessor,
    effect: Channel<Any> = Channel(Channel.RENDEZVOUS),
) : EffectDelegate<SearchEvent, UnifiedSearchState, Any>(effect) {

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.EmptySearchNotificationActivationClicked -> {
                // If this call throws, no tracking event is sent and the success state is not set.
                addFavoriteUseCase.addFavorite(
                    favorable = SimpleFavorable(SearchTarget.SEARCH, event.searchedQuery),
                    source = ImpressionSection.SearchResultsHeader.key,
                    sourceId = searchIdManager.currentToken,
                )
                trackingEventNotifier.track(
                    FavoriteAddedEvent(
                        searchId = searchIdManager.currentToken,
                    ),
                )
                setState(UnifiedSearchState.ShowSuccessfulActivateNotification)
            }

            else -> Unit
        }
    }
}
