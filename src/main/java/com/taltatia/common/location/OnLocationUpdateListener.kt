package com.taltatia.common.location

import android.location.Location

/**
 * Receives the device locations that differ enough from the current user location.
 */
interface OnLocationUpdateListener {
    fun onLocationUpdated(userLocation: UserLocation, location: Location)
}
