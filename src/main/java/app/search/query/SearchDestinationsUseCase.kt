/*
 * Runs a filtered, sorted destination search around a coordinate through the repository and wraps
 * the outcome in a Result.
 */
package app.search.query

import api.BrochureRepository
import app.search5.SearchFilter
import app.search5.SortInput
import app.search5.UnifiedSearchContent

class SearchDestinationsUseCase(
    private val destinationsApi: BrochureRepository
) {

    suspend fun searchDestinations(
        query: String,
        filters: List<SearchFilter>,
        sorts: List<SortInput>,
        latitude: Double,
        longitude: Double
    ): Result<UnifiedSearchContent> {
        // Any exception thrown by searchWithFilters becomes a failed Result instead of
        // propagating, so callers must check for failure.
        return runCatching {
            destinationsApi.searchWithFilters(
                latitude = latitude,
                longitude = longitude,
                query = query,
                filters = filters,
                sorts = sorts
            )
        }
    }
}
