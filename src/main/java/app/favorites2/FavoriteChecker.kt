/*
 * Reports whether an item's favorite type and value are already stored, using the same repository
 * check FavoriteAdder runs before adding.
 */
package app.favorites2

import app.brochure9.Favoritable
import app.destinations.favorites.BrochureRepository

internal class FavoriteChecker(private val favoriteRepository: BrochureRepository) {
    suspend fun isFavorite(favorable: Favoritable): Boolean {
        return favoriteRepository.isFavoriteValue(type = favorable.favoriteType, value = favorable.favoriteValue)
    }
}
