/*
 * Sends subscription registrations to the marketing tracker as "SubscriptionRegister" events with
 * the same three attributes on every path. `matches` sorts incoming events: search favorites and
 * blog events return true and are described by `createEvent`, while other `FavoriteAdded` events
 * return false and are tracked directly. That direct path launches a coroutine in the injected
 * scope, loads nearby favorites, and takes the name from the stored favorite. When loading fails
 * or the id is absent, it falls back to the event's own `value`.
 */
package app.tracking.subscription

import analytics.snippets.toApiName
import app.blog.tracking.BlogSourceEvent
import app.brochure9.SearchTarget
import app.favorite.FavoriteWithName
import app.favorites.tracking.FavoriteAdded
import app.favorites2.NearbyFavoritesLoader
import com.taltatia.common.event.TrackingEvent
import landenor.orThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.LogFormatter
import app.logging.Logger
import marketing.AnalyticsEvent
import marketing.MarketingTracker

class SubscriptionRegisterTracker(
    private val marketingTracker: MarketingTracker,
    private val getFavoritesWithNameUseCase: NearbyFavoritesLoader,
    private val coroutineScope: CoroutineScope
) : MarketingEventTracker(marketingTracker) {

    /**
     * Calling this has a side effect: each call with a non-search `FavoriteAdded` launches one
     * tracking coroutine, so checking the same event twice tracks it twice.
     */
    override fun matches(trackingEvent: TrackingEvent): Boolean {
        val hasTargetType: Boolean = trackingEvent is FavoriteAdded
        if (hasTargetType) {
            trackingEvent as FavoriteAdded
            // Non-search favorites are tracked asynchronously with the stored favorite name.
            if (trackingEvent.type != SearchTarget.SEARCH) {
                trackFavoriteSubscription(trackingEvent)
                return false
            }
        }
        // Reached only for search favorites and events that are not `FavoriteAdded`, so this is
        // true for search favorites and `BlogSourceEvent`s and false for anything else.
        return trackingEvent is BlogSourceEvent || hasTargetType
    }

    override fun createEvent(trackingEvent: TrackingEvent): AnalyticsEvent {
        return if (trackingEvent is FavoriteAdded) {
            AnalyticsEvent(
                name = "SubscriptionRegister",
                properties = mapOf(
                    "SubscriptionTypeName" to trackingEvent.value,
                    "SubscriptionType" to trackingEvent.type.toApiName(),
                    "SubscriptionOrigin" to trackingEvent.source
                )
            )
        } else {
            // Any event that is not a `FavoriteAdded` gets the fixed "blog" labels; if it is not a
            // `BlogSourceEvent` either, its origin becomes an empty string.
            AnalyticsEvent(
                name = "SubscriptionRegister",
                properties = mapOf(
                    "SubscriptionTypeName" to "blog",
                    "SubscriptionType" to "blog",
                    "SubscriptionOrigin" to (trackingEvent as? BlogSourceEvent)?.source.orEmpty()
                )
            )
        }
    }

    private fun trackFavoriteSubscription(trackingEvent: FavoriteAdded) {
        // `matches` does not wait for this coroutine, so the tracking call happens later, on the
        // scope's dispatcher.
        coroutineScope.launch {
            val reResult = getFavoritesWithNameUseCase.loadNearbyFavorites()
            val error = reResult.exceptionOrNull()
            if (error != null) {
                // Favorites could not be loaded; fall back to the event's own data.
                Logger.error(error, "Could not get favorites and track SubscriptionRegister properly").log()
                trackSubscription(trackingEvent = trackingEvent)
                return@launch
            }
            val favorites = reResult.orThrow
            // Matches by id only; if several favorites share the id, `find` keeps the first.
            val favorite: FavoriteWithName? = favorites.find {
                it.id == trackingEvent.id
            }

            if (favorite != null) {
                marketingTracker.track(
                    eventName = "SubscriptionRegister",
                    attributes = mapOf(
                        "SubscriptionTypeName" to favorite.name,
                        "SubscriptionType" to trackingEvent.type.toApiName(),
                        "SubscriptionOrigin" to trackingEvent.source
                    )
                )
            } else {
                // Favorite not found; use the name from the event as fallback.
                Logger.info(
                    "Could not find ${LogFormatter.format(trackingEvent.toString())} inside favorites"
                ).log()
                trackSubscription(trackingEvent = trackingEvent)
            }
        }
    }

    /**
     * Same attributes as `createEvent`'s favorite branch, but sent straight to the marketing
     * tracker instead of returned as an `AnalyticsEvent`.
     */
    private fun trackSubscription(trackingEvent: FavoriteAdded) {
        marketingTracker.track(
            eventName = "SubscriptionRegister",
            attributes = mapOf(
                "SubscriptionTypeName" to trackingEvent.value,
                "SubscriptionType" to trackingEvent.type.toApiName(),
                "SubscriptionOrigin" to trackingEvent.source
            )
        )
    }
}
