/*
 * Fetches brochures by legacy ids near the user, reading the current location first and passing
 * its latitude and longitude to the repository.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.BrochureLegacyId
import app.brochure.Brochure
import domain.GetUserLocationUseCase

/**
 * Fetches [LegacyBrochure]s by legacy ids for the user's last known location.
 */
class BrochureLegacyIdsFetcher(
    private val brochureRepository: BrochureRepository,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
) {
    suspend fun getBrochuresNearUserByLegacyIds(brochureLegacyIds: List<BrochureLegacyId>): Result<List<Brochure>> {
        // Anything thrown by the location lookup or the repository call becomes a failed Result
        // instead of propagating to the caller.
        return try {
            val location = getLastUserLocationUseCase.getUserLocation()
            brochureRepository.fetchLegacyIdBrochures(brochureLegacyIds, location.latitude, location.longitude)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
