package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.BrochurePage

/**
 * Returns the pages of a brochure as [BrochurePage]s.
 */
class BrochureSummariesFetcher(
    private val brochureRepository: BrochureRepository,
) {
    /**
     * Returns the repository's Result unchanged, with no mapping or handling here.
     */
    suspend fun getBrochureSummaries(brochureId: String): Result<List<BrochurePage>> {
        return brochureRepository.fetchBrochurePages(brochureId)
    }
}
