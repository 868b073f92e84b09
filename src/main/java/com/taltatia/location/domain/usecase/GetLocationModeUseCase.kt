/*
 * Maps the stored location selection mode to a LocationMode.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.location.domain.model.LocationMode
import com.taltatia.location.domain.model.LocationMode.GPS
import com.taltatia.location.domain.model.LocationMode.MANUAL
import com.taltatia.settings.LocationSettings

class GetLocationModeUseCase(
    private val locationSettings: LocationSettings,
) {

    fun run(): LocationMode =
        if (locationSettings.locationSelectionMode == GPS.configId) {
            GPS
        } else {
            MANUAL
        }
}
