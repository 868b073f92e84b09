/*
 * Loads the price listing item for a DCL id at the user's last location and runs the work on the
 * supplied IO dispatcher.
 */
package app.dcl2

import app.brochure9.DclId
import app.dcl.DclPriceRepository
import app.listing.ListingItem
import app.logging.Logger
import domain.GetUserLocationUseCase
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DclLoader(
    private val dclRepository: DclPriceRepository,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val ioDispatcher: CoroutineContext
) {
    /** Will return null if load DCL fails */
    suspend fun loadDcl(dclId: DclId): ListingItem? = withContext(ioDispatcher) {
        // Obtained outside the try block, so a failure to get the location is not caught here and
        // reaches the caller.
        val location = getLastUserLocationUseCase.getUserLocation()
        try {
            dclRepository.fetchPrice(
                dclId,
                location.latitude,
                location.longitude
            )
        }
        catch (t: Throwable) {
            // Any failure of the price fetch is logged with the id and turned into a null result.
            Logger.error(t, "Could not load dcl $dclId")
            null
        }
    }
}
