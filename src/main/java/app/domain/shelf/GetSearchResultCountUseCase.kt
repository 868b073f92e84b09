package app.domain.shelf

import app.offers.OffersRepository
import landenor.orThrow
import domain.GetUserLocationUseCase

/**
 * Used for determining the number of search result offers a user gets back for a search query
 */
class GetSearchResultCountUseCase(
    private val offerRepository: OffersRepository,
    private val getLastUserLocationUseCase: GetUserLocationUseCase
) {

    suspend fun getSearchResultCount(
        query: String
    ): Result<Int> {
        return try {
            // Failures in the location lookup are caught below and returned as a failed Result.
            val (latitude, longitude) = getLastUserLocationUseCase.getUserLocation().let { it.latitude to it.longitude }
            // The count is the size of one page requested with page size 100 and page 1, not a
            // separate total.
            return Result.success(offerRepository.searchOffers(
                query = query,
                null,
                latitude = latitude,
                longitude = longitude,
                sorting = null,
                source = "shopping_planner_search_results",
                pageSize = 100,
                page = 1
            ).mapCatching { it.offers.size }.orThrow)

        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
