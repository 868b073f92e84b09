package com.taltatia.location.domain.usecase

import com.taltatia.location.domain.model.LocationMode
import com.taltatia.settings.LocationSettings

/**
 * Switches the location mode to the device location, so later reads ask the location provider.
 */
class SetGpsUserLocationUseCase(
    private val locationSettings: LocationSettings
) {
    suspend fun run() {
        locationSettings.locationSelectionMode = LocationMode.GPS.configId
    }
}
