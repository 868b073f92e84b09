/*
 * Starts a background favorites fetch for the user's current area. initializeFavorites returns at
 * once after launching a coroutine on the injected scope. That coroutine checks the tour flag and
 * Kraken processing consent, resolves the user location with fallback, and asks the repository to
 * fetch cached items within the configured maximum distance. The fetch result is not used, and
 * fetch errors are only logged.
 */
package app.favorites2

import app.destinations.favorites.BrochureRepository
import app.favorite.FavoriteShelfRequest
import app.language4.AppConfig
import app.privacy.DataProcessor
import app.privacy2.PreferencesMigrator
import com.taltatia.settings.PreferencesSettings
import domain.GetUserLocationWithFallbackUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger

class FavoritesInitializer(
    private val favoriteRepository: BrochureRepository,
    private val appConfig: AppConfig,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val useCaseScope: CoroutineScope,
    private val preferences: PreferencesSettings,
    private val dataProcessorPreferenceRepository: PreferencesMigrator,
) {
    fun initializeFavorites() {
        useCaseScope.launch {
            val krakenAllowed = dataProcessorPreferenceRepository.getPreference(DataProcessor.Kraken).enabled
            // When the tour is still due or Kraken processing is disabled, the coroutine stops
            // here and no location lookup or fetch happens.
            if (preferences.shouldShowTour || !krakenAllowed) return@launch

            // The location lookup sits outside the try, so the logging handler below does not
            // cover it.
            val userLocation = getUserLocationUseCase.getUserLocationWithFallback()
            try {
                val request =
                    FavoriteShelfRequest(
                        userLocation.latitude,
                        userLocation.longitude,
                        appConfig.maxDistanceKm,
                    )
                favoriteRepository.fetchCachedItems(request)
            } catch (e: Throwable) {
                // A failure while building the request or fetching is logged and goes no further,
                // because the caller has already returned.
                Logger.error(e, "Favorites init call has failed.")
            }
        }
    }
}
