/*
 * Returns the brochures for one store id by delegating to the repository, passing its success or
 * failure through unchanged.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.Brochure.SimpleBrochure

/**
 * Returns [SimpleBrochure]s by store id.
 */
class BrochuresByStoreFetcher(
    private val brochureRepository: BrochureRepository,
) {
    suspend fun getBrochuresByStoreId(storeId: String): Result<List<SimpleBrochure>> {
        return brochureRepository.fetchStoreBrochures(storeId)
    }
}
