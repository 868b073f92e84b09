package com.taltatia.location.domain.usecase

import com.taltatia.location.data.LocationProvider

/**
 * Tells whether the location permission that the app's current state needs is granted.
 */
class HasLocationPermissionsUseCase(
    private val locationProvider: LocationProvider
) {
    fun run(): Boolean = locationProvider.hasPermission
}
