/*
 * Builds widget brochure states from the favorites near the user. It gets a location with fallback
 * and requests favorites within the configured distance. It then flattens each favorite's content
 * into one list, formatting validity along the way.
 */
package app.widget.brochures

import app.common.DeviceInfo
import app.favorite.FavoriteShelfRequest
import app.favorites2.FavoritesFetcher
import app.language4.AppConfig
import app.validity.ValidityFormatter
import brochure.model.toBrochureState
import brochure.model.WidgetBrochureState
import landenor.orThrow
import domain.GetUserLocationWithFallbackUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class WidgetBrochuresLoader(
    private val appConfig: AppConfig,
    private val getFavoritesUseCase: FavoritesFetcher,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val deviceUtils: DeviceInfo,
    private val validityFormatter: ValidityFormatter
) {

    /**
     * runCatching turns any exception thrown in this block into a failed Result, so callers handle
     * errors by checking the Result rather than catching.
     */
    suspend fun loadBrochures(): Result<List<WidgetBrochureState>> = runCatching {
        val location = getUserLocationUseCase.getUserLocationWithFallback()
        val request = FavoriteShelfRequest(
            location.latitude, location.longitude, appConfig.maxDistanceKm
        )
        // The current network-availability flag goes with the request, and any exception from
        // orThrow ends up in the surrounding Result.
        getFavoritesUseCase.getFavorites(request, deviceUtils.isNetworkAvailable)
            .orThrow
            .let { favorites ->
                // Mapping runs off the caller's thread
                withContext(defaultDispatcher) {
                    // Each favorite's content items are kept in order, so two favorites with 2 and
                    // 3 items give 5 states.
                    favorites
                        .flatMap { favorite -> favorite.content }
                        .map { it.toBrochureState(validityFormatter) }
                }
            }
    }
}
