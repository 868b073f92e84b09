package com.taltatia.android.location

import com.taltatia.android.location.data.Location
import kotlinx.coroutines.flow.Flow

/**
 * Gives the device's locations from the platform's location service.
 */
interface PlatformLocationProvider {

    /**
     * The last location the platform knows, or null when it has none or the permission is missing.
     */
    suspend fun getLastKnownLocation(): Location?

    /**
     * Location updates at least [minDistanceMeters] apart and at most every [minTimeSeconds].
     */
    fun getLocationUpdates(minDistanceMeters: Float, minTimeSeconds: Long): Flow<Location>
}
