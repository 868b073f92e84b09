/*
 * Passes a list of brochure page keys straight to the repository's batch page fetch and returns
 * its Result unchanged.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.BrochurePagePreview
import content.BrochurePageKey

/**
 * Returns the needed brochures with all pages.
 */
class BrochurePagesFetcher(
    private val brochureRepository: BrochureRepository,
) {
    suspend fun getBrochuresWithPages(brochureIdWithPages: List<BrochurePageKey>): Result<List<BrochurePagePreview>> {
        return brochureRepository.fetchPages(brochureIdWithPages)
    }
}
