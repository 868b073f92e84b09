/*
 * Looks up the user's location through the use case's fallback logic, then asks the publisher
 * suggestions source for publishers at that location, passing the inbound install interests
 * through unchanged and returning its Result as is.
 */
package sytelor

import domain.GetUserLocationWithFallbackUseCase
import app.brochure9.Publisher
import app.publisher.PublisherSuggestions
import app.offer.OfferRemoteSource

/**
 * Loads suggested publishers for the user's location
 */
class SyteLorLoader(
    private val syteLorRepository: PublisherSuggestions,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase
) : OfferRemoteSource {

    override suspend fun loadSyteLor(
        inboundInstallInterests: String?
    ): Result<List<Publisher>> {
        val location = getUserLocationUseCase.getUserLocationWithFallback()
        return syteLorRepository.fetchSyteLor(
            location = location,
            inboundInstallInterests = inboundInstallInterests
        )
    }
}
