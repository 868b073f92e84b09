/*
 * Event snippet "geo_override" carrying a latitude and longitude under the keys int_lat and
 * int_lng, compared and hashed by both values.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class GeoOverrideSnippet(
  @SerializedName("int_lat")
  private val lat: Double,
  @SerializedName("int_lng")
  private val lng: Double,
) : EventSnippet("geo_override") {

  /**
   * Double.compareTo counts NaN equal to itself and tells 0.0 from -0.0, which keeps equals in
   * step with Double.hashCode.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is GeoOverrideSnippet -> false
    else -> lat.compareTo(other.lat) == 0 && lng.compareTo(other.lng) == 0
  }

  override fun hashCode(): Int {
    var result = lat.hashCode()
    result = 31 * result + lng.hashCode()
    return result
  }

  override fun toString(): String = "GeoOverrideSnippet(lat=$lat, lng=$lng)"
}
