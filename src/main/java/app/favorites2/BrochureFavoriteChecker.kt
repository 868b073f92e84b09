/*
 * Reports whether a brochure id is a favorite by delegating directly to the repository check.
 */
package app.favorites2

import app.destinations.favorites.BrochureRepository

class BrochureFavoriteChecker(private val favoriteRepository: BrochureRepository) {
    suspend fun isBrochureFavorite(brochureId: String): Boolean = favoriteRepository.isFavoriteBrochure(brochureId)
}
