package domain

import location.LocationProvider

/**
 * Use case for checking if location permission is granted.
 *
 * This class provides a simple interface to determine if the location permission is granted, allowing
 * easier handling of location-based features in the app.
 *
 * @property locationProvider Provider used to check the location permission status.
 */
class IsLocationEnabledUseCase(
    private val locationProvider: LocationProvider
) {
    /**
     * Checks if location permission is granted.
     *
     * This is a simple delegate to the locationProvider.hasLocationPermission() method, returning
     * a boolean that indicates whether location features can be used.
     *
     * @return true if location permission is granted, false otherwise.
     */
    fun isLocationEnabled(): Boolean = locationProvider.hasLocationPermission()
}
