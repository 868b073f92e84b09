/*
 * Searches publishers by text around the user's position. It first awaits a location from the
 * location use case, then passes the query with that location's latitude and longitude to the
 * repository and returns the repository's Result unchanged.
 */
package app.publishers

import app.brochure9.PublisherSuggestion
import app.publishers.data.PublisherRepository
import domain.GetUserLocationWithFallbackUseCase

class PublisherSearchUseCase(
    private val publisherRepository: PublisherRepository,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
) {
    suspend fun searchPublishers(searchString: String): Result<List<PublisherSuggestion>> {
        val location = getUserLocationUseCase.getUserLocationWithFallback()
        return publisherRepository.searchPublishers(
            searchString,
            location.latitude,
            location.longitude,
        )
    }
}
