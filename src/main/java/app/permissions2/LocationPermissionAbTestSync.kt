/*
 * Passes the current location permission state to the A/B test manager, using the same tracking
 * name that tracking events use. Nothing is cached, so each call reflects the state at that
 * moment.
 */
package app.permissions2

import app.experiments.AbTestManager
import app.util.trackingName
import domain.LocationPermissionStatusUseCase

class LocationPermissionAbTestSync(
    private val locationPermissionOptInStateUseCase: LocationPermissionStatusUseCase,
    private val abTestManager: AbTestManager
) {
    fun syncAbTestState() {
        val locationPermissionState = locationPermissionOptInStateUseCase.getLocationPermissionState()
        val permissionState = locationPermissionState.trackingName

        abTestManager.setLocationPermission(permissionState)
    }
}
