/*
 * Measures the distance from the user's last known location to the given coordinates and formats
 * it as readable text; the coroutine location lookup runs first, then the haversine calculation in
 * kilometers.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.location.domain.DistanceCalculator
import com.taltatia.location.domain.model.toPrettyDistance

/**
 * Encapsulates the business logic calculating the user's distance from another location.
 */
class GetDistanceToLocationUseCase(
        private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
        private val distanceCalculator: DistanceCalculator
) {

    suspend fun run(otherLat: Double, otherLng: Double): String {
        val doubleValue = getDistance(otherLat, otherLng)

        // A negative distance gives an empty string; otherwise, for example, 0.4 km becomes
        // "400m".
        return if (doubleValue >= 0) doubleValue.toPrettyDistance() else ""
    }

    private suspend fun getDistance(lat: Double, lng: Double): Double {
        val location = getLastUserLocationUseCase.run()

        return distanceCalculator.calculateDistance(location.latitude, location.longitude, lat, lng)
    }
}
