/*
 * Resolves the user location without asking for a fresh fix: manual mode delegates to the
 * manual-location use case, and any other mode uses the provider's last known location.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.settings.LocationSettings

class GetLastUserLocationUseCase(
    private val locationProvider: LocationProvider,
    private val locationSettings: LocationSettings,
    private val getManualUserLocationUseCase: GetManualUserLocationUseCase,
) {
    suspend fun run(): UserLocation =
        if (locationSettings.locationSelectionMode == LocationMode.MANUAL.configId) {
            getManualUserLocationUseCase.run()
        } else {
            // Any stored mode other than MANUAL's config id lands here, including unknown values.
            locationProvider.getLastKnownLocation()
        }
}
