/*
 * Stores and restores the user's location choices in AppSettings as strings. Locations are saved
 * as "latitude|longitude|address" text and rebuilt by toUserLocation as ManualUserLocation. The
 * cached coordinates are kept as separate lat and lng strings. A selection index chooses between
 * the device's current location (-1) and an entry of the saved history. getSelectedCustomLocation
 * resets a stale index back to -1.
 */
package com.taltatia.common.location

import com.taltatia.settings.AppSettings

/**
 *
 *@param appSettings The shared settings
 */
class LocationPreferences(private val appSettings: AppSettings) {

    /**
     * Builds a UserLocation out of concatenated latitude|longitude|address parts.
     */
    private fun toUserLocation(string: String): UserLocation {
        // With "1.5|2.5|Main St" the parts are "1.5", "2.5" and "Main St".
        val parts =  string.split("\\|".toRegex()).toTypedArray()
        // Fewer than two parts or a non-numeric value makes this throw instead of returning.
        val latitude = parts[0].toDouble()
        val longitude = parts[1].toDouble()
        // The address is optional, so "1.5|2.5" gives latitude 1.5, longitude 2.5 and an empty
        // address.
        val address = if (parts.size >= 3) parts[2] else ""
        return UserLocation.ManualUserLocation(latitude, longitude, address)
    }

    /**
     * Both coordinates are stored as strings and return null when unset.
     */
    fun getCachedLatitude(): Double? = appSettings.location.cachedLocation.lat?.toDouble()
    fun getCachedLongitude(): Double? = appSettings.location.cachedLocation.lng?.toDouble()

    fun getLastKnownDeviceLocation(): UserLocation? {
        return appSettings.location.lastLocation?.let { toUserLocation(it) }
    }

    fun getSelectedCustomLocation(): UserLocation? {
        val selectedLocationIndex = getSelectedCustomLocationIndex()
        // Any index of 0 or more points into the history list.
        if (selectedLocationIndex > CURRENT_LOCATION_ID) {
            val userLocations = getUserLocationHistory()
            // With 2 saved entries, index 1 returns the second one, while index 3 falls through
            // and resets the mode to -1.
            if (userLocations.isNotEmpty() && userLocations.size > selectedLocationIndex) {
                return userLocations[selectedLocationIndex]
            } else {
                persistCustomLocation(CURRENT_LOCATION_ID)
            }
        }
        return null
    }

    fun getSelectedCustomLocationIndex(): Int {
        return appSettings.location.locationSelectionMode
    }

    fun getUserLocationHistory(): List<UserLocation> {
        val list = ArrayList<UserLocation>(appSettings.location.locationHistory.size)
        for (i in 0 until appSettings.location.locationHistory.size) {
            // A single null history entry makes the whole method return an empty list, not a
            // partial one.
            list.add(appSettings.location.locationHistory[i]?.let { toUserLocation(it) }
                ?: return emptyList())
        }
        return list
    }

    fun persistCustomLocation(selectedCustomLocationIndex: Int) {
        appSettings.location.locationSelectionMode = selectedCustomLocationIndex
    }

    fun persistLocationCache(latitude: Double, longitude: Double) {
        appSettings.location.cachedLocation.run {
            lat = latitude.toString()
            lng = longitude.toString()
        }
    }

    fun setLastKnownDeviceLocation(location: UserLocation?) {
        // Stored as text and read back through toUserLocation, which expects the pipe-separated
        // form.
        appSettings.location.lastLocation = location?.toString()
    }

    fun setUserLocationHistory(value: List<UserLocation>) {
        appSettings.location.locationHistory.apply {
            // The stored list is resized to the new length before each entry is written at its
            // index.
            size = value.size
            value.forEachIndexed { index, userLocation ->
                set(index, userLocation.toString())
            }
        }
    }

    companion object {
        /**
         * Selection mode meaning "use the device's current location" rather than a history entry.
         */
        const val CURRENT_LOCATION_ID = -1
        const val USER_SELECTED_LOCATION_ID = 0
    }
}
