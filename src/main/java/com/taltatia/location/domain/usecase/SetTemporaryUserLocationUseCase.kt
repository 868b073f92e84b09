package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.settings.LocationSettings

/**
 * Uses the given location as the manual location for content, without publishing it to the
 * location observers the way [SetManualUserLocationUseCase] does.
 */
class SetTemporaryUserLocationUseCase(
    private val locationSettings: LocationSettings
) {
    suspend fun run(userLocation: UserLocation.ManualUserLocation) {
        with(locationSettings.locationHistory) {
            // The newest entry is the one the manual location reads.
            set(size, userLocation.toString())
            size += 1
        }
        locationSettings.locationSelectionMode = LocationMode.MANUAL.configId
    }
}
