package domain

import app.geocode.GeoDistance
import com.taltatia.location.domain.model.toPrettyDistance

/**
 * Use case for calculating distances between the user's last known location and a given destination.
 *
 *
 * @param getLastUserLocationUseCase Use case for retrieving the user's last known location.
 * @param distanceCalculator Calculates the distance between two points.
 *
 */
class DistanceToLastLocationUseCase(
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val distanceCalculator: GeoDistance,
) {
    /**
     * Formats the distance between the user's last known location and the specified destination.
     *
     * @param otherLat Latitude of the destination.
     * @param otherLng Longitude of the destination.
     * @return A formatted string representing the distance or an empty string if the distance is negative.
     */
    suspend fun formatDistanceToLastLocation(otherLat: Double, otherLng: Double) =
        computeDistanceMeters(otherLat, otherLng).takeIf { it >= 0 }?.let(Double::toPrettyDistance).orEmpty()

    /**
     * Computes the distance between the user's last known location and the specified destination.
     *
     * @param lat Latitude of the destination.
     * @param lon Longitude of the destination.
     * @return The distance.
     */
    private suspend fun computeDistanceMeters(lat: Double, lon: Double): Double {
        // The location follows the stored mode: either the provider's last known fix or the manual
        // or default location.
        val user = getLastUserLocationUseCase.getUserLocation()
        // The raw haversine result is passed on unchanged. The caller turns a negative value, or
        // NaN (since NaN >= 0 is false), into an empty string.
        return distanceCalculator.haversineDistance(
            lat1 = user.latitude,
            lon1 = user.longitude,
            lat2 = lat,
            lon2 = lon
        )
    }
}
