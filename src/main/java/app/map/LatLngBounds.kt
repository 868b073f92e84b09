package app.map

/**
 * A rectangular map area given by its south-west and north-east corners, in degrees. Equal
 * corners make equal bounds, so the bounds serve as a cache key.
 */
data class LatLngBounds(
    val southWestLat: Double,
    val southWestLng: Double,
    val northEastLat: Double,
    val northEastLng: Double,
)
