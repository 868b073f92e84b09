/*
 * Reads the user's last location and asks the repository for the previews of the given brochure at
 * that location. The list is returned as a success, and anything thrown is returned as a failed
 * Result.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.BrochurePreview
import landenor.orThrow
import domain.GetUserLocationUseCase

class FetchBrochureAtLastLocationUseCase(private val getLastUserLocationUseCase: GetUserLocationUseCase, private val brochureRepository: BrochureRepository) {
    suspend operator fun invoke(brochureId: String): Result<List<BrochurePreview>> {
        return try {
            val userLocation = getLastUserLocationUseCase.getUserLocation()
            // Any exception from the location lookup or from orThrow is caught below, so invoke
            // reports errors only through its Result.
            Result.success(brochureRepository.fetchBrochureLocations(brochureId, userLocation).orThrow)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
