/*
 * Searches offers around the user's location and returns one page of them with metadata.
 */
package app.domain.shelf

import app.offers.OffersRepository
import landenor.orThrow
import domain.GetUserLocationUseCase
import offers.model.OffersWithMetadata

class SearchOffers(
    private val offerRepository: OffersRepository,
    private val getLastUserLocationUseCase: GetUserLocationUseCase
) {

    /**
     * Only sorting and page have defaults, null and 0; callers must pass source and pageSize.
     */
    suspend fun search(
        query: String,
        fieldQuery: String,
        sorting: String? = null,
        source: String,
        pageSize: Int,
        page: Int = 0
    ): Result<OffersWithMetadata> = runCatching {
        // runCatching turns any exception from this location lookup or the search below into a
        // failed Result.
        val location = getLastUserLocationUseCase.getUserLocation()
        val offers = offerRepository.searchOffers(
            query = query,
            fieldQuery = fieldQuery,
            latitude = location.latitude,
            longitude = location.longitude,
            sorting = sorting,
            source = source,
            pageSize = pageSize,
            page = page
        ).orThrow
        return@runCatching offers
    }
}
