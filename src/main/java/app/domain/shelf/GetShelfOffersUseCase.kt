/*
 * Loads personalised shelf offers for a brochure by wrapping the raw id in a BrochureId and
 * passing the caller's size and placement unchanged to the offers repository.
 */
package app.domain.shelf

import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.offers.OffersRepository
import offers.model.TrackableOffer

/**
 * Use case for loading the current shelf offers
 */
class GetShelfOffersUseCase(private val offerRepository: OffersRepository) {

    suspend fun getShelfOffers(brochureId: String, size: Int, placement: AdPlacement): Result<List<TrackableOffer>> {
        return offerRepository.loadPersonalisedOffers(BrochureId(brochureId), OffersRepository.RequestType.Shelf, size, placement)
    }
}
