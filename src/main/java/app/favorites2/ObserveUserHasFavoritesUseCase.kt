package app.favorites2

import app.brochure9.SearchTarget
import app.destinations.favorites.BrochureRepository
import kotlinx.coroutines.flow.Flow

/**
 * Observes whether the user has any favorite of the given type; a null type counts every favorite.
 */
class ObserveUserHasFavoritesUseCase(private val favoriteRepository: BrochureRepository) {
    operator fun invoke(type: SearchTarget?): Flow<Boolean> = favoriteRepository.observeHasFavorites(type)
}
