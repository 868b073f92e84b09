/*
 * Picks one of two repository reads by the refresh flag: false goes to fetchNearbyItems and true
 * to fetchCachedItems. The repository's Result is returned unchanged.
 */
package app.favorites2

import app.brochure9.Favorite
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.destinations.favorites.BrochureRepository
import app.favorite.FavoriteShelfRequest

class FavoritesFetcher(
    private val favoriteRepository: BrochureRepository,
) {
    suspend fun getFavorites(
        favoritesRequest: FavoriteShelfRequest,
        refresh: Boolean,
    ): Result<List<Favorite<FavoriteBrochure>>> {
        return if (refresh.not())
            favoriteRepository.fetchNearbyItems(favoritesRequest)
        else
            favoriteRepository.fetchCachedItems(favoritesRequest)
    }
}
