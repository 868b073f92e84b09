package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.BrochurePage

/**
 * Returns the [BrochurePage] for the given brochure id and page.
 */
class BrochurePageFetcher(
    private val brochureRepository: BrochureRepository,
) {
    /**
     * Passes brochureId and page through as given and returns the repository's Result.
     */
    suspend fun getBrochurePage(brochureId: String, page: Int): Result<BrochurePage> {
        return brochureRepository.fetchPage(brochureId, page)
    }
}
