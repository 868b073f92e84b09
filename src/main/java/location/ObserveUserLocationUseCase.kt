package location

import app.location4.Location2
import kotlinx.coroutines.flow.Flow

/**
 * Observes the user location: every location the provider hands out, fixes as well as the cached
 * and default locations.
 */
class ObserveUserLocationUseCase(
    private val locationProvider: LocationProvider,
) {
    fun observeUserLocation(): Flow<Location2> = locationProvider.userLocationFlowProperty
}
