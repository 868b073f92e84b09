package domain

import app.location4.Location2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import location.LocationProvider

/**
 * Use case to observe the device's location flow.
 * This class takes a LocationProvider which offers location updates.
 *
 * @property locationProvider Provider responsible for fetching location events.
 */
class UserLocationFlowUseCase(
    private val locationProvider: LocationProvider,
) {
    /**
     * Retrieves the distinct location flow from the locationProvider.
     *
     * @return A Flow emitting only distinct location objects.
     */
    fun locationFlow(): Flow<Location2> = locationProvider
        .getLocationEventsFlow()
        .distinctUntilChanged()
}
