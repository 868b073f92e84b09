package domain

import app.location4.Location2
import com.taltatia.location.domain.model.LocationMode
import settings.LocationPreferences

/**
 * Use case for setting a location the user picked (typed place, deeplink coordinates) as the
 * user location.
 *
 * The location goes first in the saved locations, the others follow (see [RecentLocationsUpdater]),
 * and the location mode becomes [LocationMode.MANUAL], so that the location use cases read it
 * instead of the device's location.
 *
 * @property locationSettings Handles user location preferences and data persistence.
 */
class LocationPermissions(
    private val locationSettings: LocationPreferences,
) {
    suspend fun setManualUserLocation(location: Location2) {
        RecentLocationsUpdater(locationSettings).updateSavedLocations(location)
        locationSettings.locationSelectionMode = LocationMode.MANUAL.configId
    }
}
