package app.geocode

/**
 * A point on the earth, in degrees: a device location fix or the position of a place.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
