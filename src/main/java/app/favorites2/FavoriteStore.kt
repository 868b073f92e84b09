package app.favorites2

import app.destinations.favorites.BrochureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * Tells when the user's favorites change: emits true for every change after the current state.
 */
class FavoriteStore(private val favoriteRepository: BrochureRepository) {
    fun observeChanges(): Flow<Boolean> =
        favoriteRepository.brochures
            .distinctUntilChanged()
            .drop(1)
            .map { true }
}
