/*
 * Stores a manually chosen location and publishes it. The current history is rebuilt from the
 * stored entries with unreadable entries removed. The new location is appended, and the whole list
 * is written back as strings. The selection mode is then set to manual.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.settings.LocationSettings

class SetManualUserLocationUseCase(
    private val locationSettings: LocationSettings,
    private val setUserLocationObservableUseCase: SetUserLocationObservableUseCase
) {
    suspend fun run(
        newManualUserLocation: UserLocation.ManualUserLocation
    ) {
        val locationHistory = mutableListOf<UserLocation>()
        // Entries that are null, or whose toUserLocation() gives null, are dropped. So 3 stored
        // entries with one null leave 2, and the new history holds 3.
        for (i in 0 until locationSettings.locationHistory.size) {
            locationSettings.locationHistory[i]?.toUserLocation()?.let {
                    locationHistory.add(it)
            }
        }
        locationHistory.add(newManualUserLocation)

        with(locationSettings.locationHistory) {
            // The stored size is set to the compacted count first, so that every index written
            // below exists and no stale tail remains.
            size = locationHistory.size
            for ((key, value) in locationHistory.withIndex()) {
                set(key, value.toString())
            }
        }

        locationSettings.locationSelectionMode = LocationMode.MANUAL.configId
        setUserLocationObservableUseCase.run(newManualUserLocation)
    }
}
