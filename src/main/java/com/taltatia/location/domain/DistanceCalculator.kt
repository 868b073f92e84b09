package com.taltatia.location.domain

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Calculates the distance between two (lat, lng) points
 */
class DistanceCalculator {

    companion object {
        /** Earth's radius in kilometers. */
        private const val EARTH_RADIUS = 6371
    }

    /**
     * Function to calculate the distance between two locations, returning the distance in kilometers.
     *
     * @param lat1 the start latitude.
     * @param lon1 the start longitude.
     * @param lat2 the end latitude.
     * @param lon2 the end longitude.
     *
     * @return the distance between given coordinates in kilometers
     */
    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Inputs are in degrees. The sign of each delta does not matter because it is squared
        // through sine.
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)

        // use Haversine formula to calculate the distance
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(lonDistance / 2) * sin(lonDistance / 2)
        // c is the central angle in radians, within 0..π. Points one degree of latitude apart give
        // c ≈ 0.01745, and 6371 × c ≈ 111.19 km.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS * c
    }
}
