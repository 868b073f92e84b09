package app.domain.shelf

import app.offers.OffersRepository

/**
 * Use case for refreshing offers
 */
class RefreshOffersUseCase(private val offerRepository: OffersRepository) {

    /**
     * No error handling here; repository failures propagate to the caller.
     */
    suspend fun refreshOffers() {
        offerRepository.refresh()
    }
}
