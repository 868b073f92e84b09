package app.domain.shelf

import app.brochure9.Offer
import app.offers.OffersRepository
import domain.GetUserLocationUseCase

class NearbyOffers(
    private val offerRepository: OffersRepository,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
) {
    /**
     * The location lookup sits outside any Result wrapping, so an exception it throws propagates
     * to the caller instead of becoming a failure.
     */
    suspend fun fetch(): Result<List<Offer>> {
        // take last user location, then load shelf offers for it
        val location = getLastUserLocationUseCase.getUserLocation()
        return offerRepository.loadShelfOffers(location.latitude, location.longitude)
    }
}
