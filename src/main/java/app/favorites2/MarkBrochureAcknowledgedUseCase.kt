package app.favorites2

import app.destinations.favorites.BrochureRepository

/**
 * Marks a favorite's brochure as seen, so it no longer counts towards the favorites badge.
 */
class MarkBrochureAcknowledgedUseCase(private val favoriteRepository: BrochureRepository) {
    suspend fun markAcknowledged(brochureId: String) {
        favoriteRepository.deleteBrochure(brochureId)
    }
}
