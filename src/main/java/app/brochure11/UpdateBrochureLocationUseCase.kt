/*
 * Fetches the location info for a brochure at the user's last known location and wraps the
 * unwrapped value, or any exception, in a Result.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import brochure.sort.LastPage
import landenor.orThrow
import domain.GetUserLocationUseCase

class UpdateBrochureLocationUseCase(private val brochureRepository: BrochureRepository, private val getLastUserLocationUseCase: GetUserLocationUseCase) {
    suspend operator fun invoke(brochureId: String): Result<LastPage> {
        return try {
            val userLocation = getLastUserLocationUseCase.getUserLocation()

            // The repository takes latitude and longitude as separate arguments here, not the
            // location object itself.
            Result.success(brochureRepository.fetchLocationInfo(brochureId, userLocation.latitude, userLocation.longitude).orThrow)

        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
