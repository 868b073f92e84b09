package app.domain.shelf

import app.brochure11.LoadBrochureWithOffersUseCase
import app.brochure9.AdPlacement

/**
 * Use case for getting the page of the brochure on which a particular offer is placed.
 */
class GetBrochureOfferPositionUseCase(private val getCompleteBrochureUseCase: LoadBrochureWithOffersUseCase) {

    suspend fun getOfferPosition(brochureId: String, offerId: String): Result<Int> {
        // Always loads with the nextBrochure placement.
        return getCompleteBrochureUseCase(brochureId, AdPlacement.nextBrochure).mapCatching { brochure ->
            val page: Int? =
                brochure.offers.firstOrNull { it.offerContext.offerId.stringId == offerId }?.offerContext?.page
            // Throws when no offer matches; mapCatching turns that into a failed Result.
            page!!
        }
    }
}
