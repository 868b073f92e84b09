package app.publishers.data

import app.brochure9.PublisherSuggestion
import brochure.BrochureRepository

/**
 * Publisher search of the store finder: the publishers whose name matches, near the given spot,
 * as the brochure API suggests them. A failed request comes back as a failed Result.
 */
class PublisherRepository(private val brochureRepository: BrochureRepository) {
    suspend fun searchPublishers(
        searchString: String,
        latitude: Double,
        longitude: Double,
    ): Result<List<PublisherSuggestion>> = runCatching {
        brochureRepository.getPublisherSuggestions(searchString, latitude, longitude)
    }
}
