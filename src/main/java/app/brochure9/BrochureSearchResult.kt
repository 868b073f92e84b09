/*
 * Holds one brochure hit from a search, with its page, priority, publisher, ad placement and
 * tracking data; the store location and its distance are optional. As a data class, its equality
 * covers every constructor field, so it depends on StoreLocation's own equals and hashCode.
 */
package app.brochure9

import app.tracking.model.ExternalTracking

data class BrochureSearchResult(
    val brochureId: BrochureId,
    val page: Int,
    val priority: Int,
    val publishedFrom: String,
    val distanceToClosestStore: Double?,
    val storeLocation: StoreLocation?,
    val publisherId: PublisherId,
    val isDynamic: Boolean,
    val placement: AdPlacement,
    val adFormat: AdFormat,
    val dataFormatSource: String?,
    val externalTracking: ExternalTracking
) {
    class StoreLocation(
        val id: String,
        val lat: Double,
        val lng: Double
    ) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is StoreLocation -> false
                id != other.id -> false
                // Doubles are compared with compareTo, so NaN matches NaN and 0.0 differs from
                // -0.0, which agrees with Double.hashCode below.
                lat.compareTo(other.lat) != 0 -> false
                lng.compareTo(other.lng) != 0 -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + lat.hashCode()
            result = 31 * result + lng.hashCode()
            return result
        }

        override fun toString(): String {
            return "Location(id=$id, lat=$lat, lng=$lng)"
        }
    }
}
