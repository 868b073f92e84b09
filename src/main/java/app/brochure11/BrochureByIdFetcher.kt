/*
 * Looks up one brochure by wrapping the id in a single-element list for the repository's batch
 * fetch, then turns an empty success into a failure.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.Brochure.SimpleBrochure
import app.brochure9.BrochureId
import landenor.MessageException

/**
 * Returns single [SimpleBrochure] by id.
 */
class BrochureByIdFetcher(
    private val brochureRepository: BrochureRepository,
) {
    suspend fun getBrochureById(brochureId: String): Result<SimpleBrochure> {
        val brochures = brochureRepository.fetchBrochures(listOf(BrochureId(brochureId)))
        return if (brochures.isSuccess) {
            runCatching {
                // Only the first result is used; an empty list throws here, and runCatching turns
                // that into a failed Result.
                brochures.getOrThrow().firstOrNull()
                    ?: throw MessageException("Could not find brochure with id ${BrochureId(brochureId)}")
            }
        } else {
            Result.failure(brochures.exceptionOrNull()!!)
        }
    }
}
