/*
 * Puts a new location at the front of the stored location history and rewrites the whole stored
 * list as strings.
 */
package domain

import app.location4.Location2
import settings.LocationPreferences

class RecentLocationsUpdater(
    private val locationSettings: LocationPreferences
) {
    fun updateSavedLocations(
        userLocation: Location2,
    ) {
        // Entries that parseUserLocation cannot read are dropped, so they disappear when the list
        // is rewritten.
        val newSavedLocations = (0 until locationSettings.locationHistory.size)
            .mapNotNull { index -> locationSettings.locationHistory.get(index)?.parseUserLocation() }
            .toMutableList()
        // The new location goes first, followed by the previously saved ones
        newSavedLocations.add(0, userLocation)

        val recentLocations = locationSettings.locationHistory
        // The size is set before writing. For example, two readable entries plus the new one give
        // size 3, with indexes 0 to 2 written.
        recentLocations.size = newSavedLocations.size
        newSavedLocations.forEachIndexed { index, location ->
            recentLocations.set(index, location.toString())
        }
    }
}
