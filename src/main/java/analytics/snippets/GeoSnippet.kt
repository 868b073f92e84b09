/*
 * Event snippet "geo" with a public latitude and longitude plus an optional location input type;
 * equality and hashing cover all three.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class GeoSnippet(
  @SerializedName("lat") val lat: Double,
  @SerializedName("lng") val lng: Double,
  @SerializedName("location_input_type")
  private val locationInputType: String? = null,
) : EventSnippet("geo") {

  /**
   * compareTo keeps equality in step with Double.hashCode: NaN equals NaN, while 0.0 and -0.0 are
   * unequal.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is GeoSnippet -> false
    else -> lat.compareTo(other.lat) == 0 && lng.compareTo(other.lng) == 0 &&
        locationInputType == other.locationInputType
  }

  override fun hashCode(): Int {
    var result = lat.hashCode()
    result = 31 * result + lng.hashCode()
    // A missing input type adds 0 to the hash.
    result = 31 * result + (locationInputType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "GeoSnippet(lat=$lat, lng=$lng, locationInputType=$locationInputType)"
}
