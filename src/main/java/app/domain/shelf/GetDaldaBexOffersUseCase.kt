/*
 * Loads personalised offers of the DaldaBex request type for a brochure, with the ad placement
 * taken from the user's current shelf sorting rather than from the caller.
 */
package app.domain.shelf

import app.brochure9.BrochureId
import app.offers.OffersRepository
import brochure.sort.toPlacement
import offers.model.TrackableOffer
import app.shelf.sorting.GetShelfSortingUseCase

class GetDaldaBexOffersUseCase(private val offerRepository: OffersRepository, private val getShelfSortingUseCase: GetShelfSortingUseCase) {

    suspend fun getDaldaBexOffers(brochureId: String, size: Int): Result<List<TrackableOffer>> {
        // The sorting is read again on every call, so a changed shelf sorting applies to the next
        // request.
        val placement = getShelfSortingUseCase.getSorting().toPlacement()
        return offerRepository.loadPersonalisedOffers(BrochureId(brochureId), OffersRepository.RequestType.DaldaBex, size, placement)
    }
}
