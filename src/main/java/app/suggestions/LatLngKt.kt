/*
 * Converts a Location2 into a LatLng holding its latitude and longitude, through a private helper.
 */
package app.suggestions

import app.brochure9.BrochureSummary as LatLng
import app.location4.Location2

fun Location2.toLatLng(): LatLng = latLngOf(this)

private fun latLngOf(location: Location2): LatLng {
  return LatLng(
    latitude = location.latitude,
    longitude = location.longitude,
  )
}
