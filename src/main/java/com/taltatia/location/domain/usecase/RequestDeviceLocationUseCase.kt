/*
 * Asks for location permission and, when it is granted in either form, switches location to GPS,
 * reads the user location and publishes it. The Boolean result is true only when the location read
 * back is a GPS location; a denied permission or any other location kind gives false, and nothing
 * is published.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.location.domain.model.LocationPermissionOptInState
import kotlinx.coroutines.runBlocking

class RequestDeviceLocationUseCase(
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val setGpsUserLocationUseCase: SetGpsUserLocationUseCase,
    private val requestLocationPermissionsUseCase: RequestLocationPermissionsUseCase,
    private val setUserLocationObservableUseCase: SetUserLocationObservableUseCase
) {
    private
    /**
     * The location is read only after the GPS call returns, so the read sees the GPS setting.
     * runBlocking makes the calling thread wait for both steps.
     */
    fun enableGpsLocationAndGetUserLocation() = runBlocking {
        setGpsUserLocationUseCase.run()
        getUserLocationUseCase.run()
    }

    suspend fun run(): Boolean =
        when (requestLocationPermissionsUseCase.run()) {
            LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE, LocationPermissionOptInState.ALLOWED_ALWAYS -> {
                val gpsUserLocation = enableGpsLocationAndGetUserLocation()
                // Any other location kind counts as failure, even though GPS was just switched on.
                if (gpsUserLocation is UserLocation.GpsUserLocation) {
                    setUserLocationObservableUseCase.run(gpsUserLocation)
                    true
                } else {
                    false
                }
            }
            else -> false
        }
}
