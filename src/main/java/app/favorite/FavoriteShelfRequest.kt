/*
 * Brochure query by location and maximum distance; limitSearchBrochure defaults to 30.
 */
package app.favorite

data class FavoriteShelfRequest(
    val lat: Double,
    val lng: Double,
    val maxDistance: Double,
    val limitSearchBrochure: Int = 30
)
