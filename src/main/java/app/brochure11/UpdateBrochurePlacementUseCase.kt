/*
 * Fetches the brochure previews for the user's last location under a given ad placement. It
 * returns them as a successful Result, or any exception thrown along the way as a failure.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.AdPlacement
import app.brochure9.BrochurePreview
import landenor.orThrow
import domain.GetUserLocationUseCase

class UpdateBrochurePlacementUseCase(private val brochureRepository: BrochureRepository, private val getLastUserLocationUseCase: GetUserLocationUseCase) {
    suspend operator fun invoke(brochureId: String, placement: AdPlacement): Result<List<BrochurePreview>> {
        return try {
            val userLocation = getLastUserLocationUseCase.getUserLocation()
            // This works like the placement-free location lookup, but it also passes the placement
            // through to the repository unchanged.
            Result.success(brochureRepository.fetchBrochureLocationsWithPlacement(brochureId, userLocation.latitude, userLocation.longitude, placement).orThrow)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
