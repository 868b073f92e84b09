/*
 * Computes the great-circle distance in metres between two coordinates, treating the Earth as a
 * sphere with a radius of 6371 km.
 */
package app.storefinder3

import app.brochure9.BrochureSummary
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class DistanceCalculator {

    fun distanceMeters(one: BrochureSummary, other: BrochureSummary): Float {
        // Haversine formula for distance
        val Δφ = Math.toRadians(other.latitude - one.latitude)
        val Δλ = Math.toRadians(other.longitude - one.longitude)

        val a = sin(Δφ / 2) * sin(Δφ / 2) +
            cos(Math.toRadians(one.latitude)) * cos(Math.toRadians(other.latitude)) *
            sin(Δλ / 2) * sin(Δλ / 2)
        // c is the central angle in radians. Example: points one degree of latitude apart on the
        // same longitude give c = π/180 and a distance of about 111,195 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val d = EARTH_RADIUS_METERS * c // in metres

        return d.toFloat()
    }

    companion object {
        private const val EARTH_RADIUS_METERS = 6371e3
    }
}
