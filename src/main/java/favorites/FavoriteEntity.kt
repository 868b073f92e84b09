/*
 * Holds a favorite's uuid, type, value and coordinates, plus its attached brochure links.
 */
package favorites

data class FavoriteEntity(
    val id: Long = 0,
    val uuid: String,
    val type: String,
    val value: String,
    val lat: Double = 0.0,
    val lng: Double = 0.0
) {
    @Transient
    var brochures: MutableList<FavoriteBrochureHolderEntity> = mutableListOf()
}
