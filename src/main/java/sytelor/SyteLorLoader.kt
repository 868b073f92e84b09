package sytelor

import domain.GetUserLocationWithFallbackUseCase
import app.brochure9.Publisher
import app.publisher.PublisherSuggestions

/**
 * Loads suggested publishers for the user's location
 */
class SyteLorLoader(
    private val syteLorRepository: PublisherSuggestions,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase
) {

    suspend fun loadSyteLor(
        inboundInstallInterests: String? = null
    ): Result<List<Publisher>> {
        // The location is resolved before every fetch and handed to the repository with the
        // optional interests; its Result is returned unchanged.
        val location = getUserLocationUseCase.getUserLocationWithFallback()
        return syteLorRepository.fetchSyteLor(
            location = location,
            inboundInstallInterests = inboundInstallInterests
        )
    }
}
