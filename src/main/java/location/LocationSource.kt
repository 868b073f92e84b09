package location

import app.geocode.Coordinates
import kotlinx.coroutines.flow.Flow

/**
 * The platform's source of device locations.
 */
interface LocationSource {

    /**
     * Location fixes at least [minimumDistance] metres apart and at most every
     * [locationUpdateDelay] seconds; the flow ends empty without the location permission.
     */
    fun getLocationUpdates(minimumDistance: Float, locationUpdateDelay: Long): Flow<Coordinates>

    /**
     * The last fix the platform knows, or null when it has none or the permission is missing.
     */
    suspend fun getLastLocation(): Coordinates?
}
