/*
 * Builds a favorite-shelf offer request from a favorite id string, wrapped as FavoriteId, and the
 * user's location with fallback, then passes it to the repository's fetchItems.
 */
package app.favorites2

import app.destinations.favorites.BrochureRepository
import app.brochure9.FavoriteId
import app.favorite.FavoriteShelfOfferRequest
import domain.GetUserLocationWithFallbackUseCase

class FavoriteRemover(
    private val favoriteRepository: BrochureRepository,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
) {
    suspend fun removeFavorite(favoriteId: String) {
        // The location is resolved first because the request needs its latitude and longitude.
        val location = getUserLocationUseCase.getUserLocationWithFallback()

        val favoriteShelfRequest = FavoriteShelfOfferRequest(
            favoriteId = FavoriteId(favoriteId),
            lat = location.latitude,
            lng = location.longitude,
        )

        favoriteRepository.fetchItems(favoriteShelfRequest)
    }
}
