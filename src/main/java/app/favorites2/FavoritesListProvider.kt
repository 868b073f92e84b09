/*
 * Returns every stored favorite as SimpleFavorite by delegating directly to the repository's
 * loadFavorables.
 */
package app.favorites2

import app.brochure9.SimpleFavorite
import app.destinations.favorites.BrochureRepository

class FavoritesListProvider(private val favoriteRepository: BrochureRepository) {
    suspend fun fetchAllFavorites(): List<SimpleFavorite> = favoriteRepository.loadFavorables()
}
