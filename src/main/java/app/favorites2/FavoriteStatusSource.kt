package app.favorites2

import app.brochure9.Favoritable
import app.destinations.favorites.BrochureRepository
import kotlinx.coroutines.flow.Flow

/**
 * Observes whether a retailer, brochure or search is among the user's favorites.
 */
class FavoriteStatusSource(private val favoriteRepository: BrochureRepository) {
    fun observe(favorable: Favoritable): Flow<Boolean> =
        favoriteRepository.observeFavoriteValue(favorable.favoriteType, favorable.favoriteValue)
}
