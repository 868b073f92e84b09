/*
 * Fetches suggested products for the user's location together with the given
 * inboundInstallInterests string.
 */
package suggestions

import app.brochure9.SuggestedProduct
import app.suggestedproducts.SuggestedProductsRepository
import domain.GetUserLocationWithFallbackUseCase

class SuggestedProductsUseCase(
    private val suggestedProductsRepository: SuggestedProductsRepository,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase
) {

    suspend fun fetchSuggestions(inboundInstallInterests: String): Result<List<SuggestedProduct>> {
        // The location is resolved first, and the repository's Result, success or failure, is
        // returned unchanged.
        val userLocation = getUserLocationUseCase.getUserLocationWithFallback()
        return suggestedProductsRepository.fetchSuggestedProducts(userLocation, inboundInstallInterests)
    }
}
