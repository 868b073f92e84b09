package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.settings.LocationSettings

/**
 * Use case provides location of the user.
 *
 * Depending on the user settings the manually set or a fresh location is provided.
 */
class GetUserLocationUseCase(
    private val locationProvider: LocationProvider,
    private val locationSettings: LocationSettings,
    private val getManualUserLocationUseCase: GetManualUserLocationUseCase,
) {
    /**
     * Returns the user location.
     *
     * If the location is manually set the most recently used location is returned.
     */
    suspend fun run(): UserLocation = if (locationSettings.locationSelectionMode == LocationMode.MANUAL.configId) {
        // Manual mode returns the newest history entry, or the default location.
        getManualUserLocationUseCase.run()
    } else {
        // Any other stored mode, including unrecognized values, asks the provider for a current
        // location.
        locationProvider.getUserLocation()
    }
}
