package app.favorites2

import app.brochure9.FavoriteId
import app.destinations.favorites.BrochureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Observes the ids of the user's favorites; emits again whenever a favorite is added or removed.
 */
class ObserveFavoritesUseCase(private val favoriteRepository: BrochureRepository) {
    operator fun invoke(): Flow<Set<FavoriteId>> =
        favoriteRepository.brochures
            .map { favorites -> favorites.map { it.id }.toSet() }
            .distinctUntilChanged()
}
