/*
 * Fetches a single offer for a given offer context through the repository.
 */
package app.domain.shelf

import app.brochure9.Offer
import app.brochure9.OfferContext
import app.offers.OffersRepository

class OfferByContext(
    private val offerRepository: OffersRepository,
) {
    /**
     * Returns the repository's Result as is, with no mapping or retry.
     */
    suspend fun fetch(offerContext: OfferContext): Result<Offer> {
        return offerRepository.updateOfferContext(offerContext)
    }
}
