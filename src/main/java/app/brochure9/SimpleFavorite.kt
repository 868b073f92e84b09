/*
 * Holds a favorite's id, target, value, coordinates and contained brochure ids.
 */
package app.brochure9

data class SimpleFavorite(
    val id: FavoriteId,
    val type: SearchTarget,
    val value: String,
    val lat: Double,
    val lng: Double,
    val contents: List<SimpleFavoriteIds>
)
