package app.favorites2

import app.destinations.favorites.BrochureRepository
import kotlinx.coroutines.flow.Flow

/**
 * Observes how many brochures of the user's favorites have not been seen yet.
 */
class NotificationClickListener(private val favoriteRepository: BrochureRepository) {
    operator fun invoke(): Flow<Int> = favoriteRepository.observeCount()
}
