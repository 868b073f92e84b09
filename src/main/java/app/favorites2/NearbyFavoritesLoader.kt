/*
 * Loads favorites near the user and converts each one to a FavoriteWithName. It resolves the user
 * location with fallback, asks the repository for nearby items around that point, and passes a
 * failure through unchanged.
 */
package app.favorites2

import app.destinations.favorites.BrochureRepository
import app.favorite.FavoriteShelfRequest
import app.favorite.FavoriteWithName
import app.favorite.toFavoriteWithName
import domain.GetUserLocationWithFallbackUseCase

class NearbyFavoritesLoader(
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val favoriteRepository: BrochureRepository,
) {
    suspend fun loadNearbyFavorites(): Result<List<FavoriteWithName>> {
        val userLocation = getUserLocationUseCase.getUserLocationWithFallback()
        // The radius argument is fixed at 10.0 here instead of coming from configuration, and the
        // trailing 1 is passed as given.
        val request = FavoriteShelfRequest(userLocation.latitude, userLocation.longitude, 10.0, 1)

        return favoriteRepository.fetchNearbyItems(request).fold(
            onSuccess = { brochureFavorites ->
                val mappedFavorites = brochureFavorites.map { it.toFavoriteWithName() }
                Result.success(mappedFavorites)
            },
            onFailure = { Result.failure(it) },
        )
    }
}
