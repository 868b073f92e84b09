/*
 * A favorite entry with an id, title, locality, coordinates and a list of content items of type T,
 * fulfilling Favoritable through its favoriteType and favoriteValue properties. Equality and
 * hashing cover all eight properties in the same order.
 */
package app.brochure9

class Favorite<T>(
    val id: FavoriteId,
    val title: String,
    val locality: String,
    val lat: Double,
    val lng: Double,
    override val favoriteType: SearchTarget,
    override val favoriteValue: String,
    val content: List<T>,
) : Favoritable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets a Favorite of any element type be compared, so equality rests
        // on what the content lists hold rather than on T.
        if (other !is Favorite<*>) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (locality != other.locality) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0, matching how Double.hashCode treats these values.
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (favoriteType != other.favoriteType) return false
        if (favoriteValue != other.favoriteValue) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + locality.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + favoriteType.hashCode()
        result = 31 * result + favoriteValue.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "Favorite(id=$id, title=$title, locality=$locality, lat=$lat, lng=$lng, favoriteType=$favoriteType, favoriteValue=$favoriteValue, content=$content)"
    }
}
