/*
 * Fetches several brochures in one repository call; unlike the single-id fetcher, an empty result
 * stays a success rather than becoming a failure.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.Brochure.SimpleBrochure
import app.brochure9.BrochureId

/**
 * Returns multiple [SimpleBrochure]s by ids.
 */
class BrochuresByIdsFetcher(
    private val brochureRepository: BrochureRepository,
) {
    suspend fun getBrochuresByIds(brochureIds: List<BrochureId>): Result<List<SimpleBrochure>> {
        return brochureRepository.fetchBrochures(brochureIds)
    }
}
