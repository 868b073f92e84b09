/*
 * Adds a favorite and reports the outcome. It rejects a type and value that are already stored,
 * resolves the user's location with fallback, and asks the repository to fetch and save the
 * destination there. On success it sends tracking events; on failure it logs the error. The
 * repository's Result is returned unchanged.
 */
package app.favorites2

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.Favoritable
import app.brochure9.SimpleFavorite
import app.destinations.favorites.BrochureRepository
import app.favorites.tracking.FavoriteAdded
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import domain.GetUserLocationWithFallbackUseCase
import app.logging.Logger

class FavoriteAdder(
    private val favoriteRepository: BrochureRepository,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
) {
    suspend fun addFavorite(favorable: Favoritable, source: String?, sourceId: String? = null): Result<SimpleFavorite> {
        // The duplicate check runs first, so an already stored type and value returns a failure
        // without any location lookup, save or tracking.
        if (favoriteRepository.isFavoriteValue(type = favorable.favoriteType, value = favorable.favoriteValue)) {
            return Result.failure(IllegalStateException("Favorite is already added."))
        }

        val location = getUserLocationUseCase.getUserLocationWithFallback()
        return favoriteRepository.fetchAndSaveDestination(
            latitude = location.latitude,
            longitude = location.longitude,
            locality = location.label,
            favorable = favorable,
        ).also { result ->
            result.onSuccess { favorite ->
                val screenName = source ?: ""
                // A null source is tracked as an empty screen name, while sourceId passes through
                // as given and may be null.
                trackingEventNotifier.track(
                    event = FavoriteAdded(
                        id = favorite.id,
                        source = screenName,
                        sourceId = sourceId,
                        type = favorite.type,
                        value = favorite.value,
                    ),
                )

                // This call receives the raw source, not the empty-string fallback used above.
                trackRetailerSubscription(source)
            }

            // Failures are only logged here; the failed Result still reaches the caller through
            // also.
            result.exceptionOrNull()?.also { throwable ->
                Logger.error(throwable, message = "Could not add favorite. Favorite type: ${favorable.favoriteType} and value: ${favorable.favoriteValue}").log()
            }
        }
    }

    /**
     * Sends the retailer-subscription element event only when source equals the shopping planner
     * screen's kraken string; any other source sends nothing.
     */
    private fun trackRetailerSubscription(source: String?) {
        val screenName = ScreenName.ShoppingPlanner

        if (source == screenName.krakenString()) {
            trackingEventNotifier.track(
                event = ElementActionEvent(
                    feature = screenName,
                    element = "retailer_subscription_register",
                ),
            )
        }
    }
}
