package domain

import app.location4.Location2

/**
 * Parses a pipe-separated location string into a [Location2] object.
 *
 * Expected string formats:
 * - Minimal: "latitude|longitude|source"
 * - With Address: "latitude|longitude|street|locality|administrativeRegion|zip|country|source"
 *
 * Used to reconstruct location instances from stored recent locations.
 *
 * @receiver The string representation of the location.
 * @return The parsed [Location2] instance, or null if parsing fails.
 */
fun String.parseUserLocation(): Location2? {
    // A '|' inside an address field shifts every later field.
    val parts = split('|')

    // Fewer than two fields, or a non-numeric latitude or longitude, yields null.
    val latitude = parts.getOrNull(0)?.toDoubleOrNull() ?: return null
    val longitude = parts.getOrNull(1)?.toDoubleOrNull() ?: return null
    // The address needs at least seven fields. Otherwise the fields are empty and number is null.
    val address = if (parts.size > 6) Location2.Address2(
        street = parts[2],
        locality = parts[3],
        administrativeRegion = parts[4],
        zip = parts[5],
        country = parts[6]
    ) else Location2.Address2("", "", "", null, "")

    // The source is always the last field, whatever the count, so "1.0|2.0|gps" gives a
    // GpsLocation.
    return when (val locationSource = parts.last()) {
        "default" -> Location2.DefaultLocation(latitude, longitude, address)
        "gps" -> Location2.GpsLocation(latitude, longitude, address)
        else -> Location2.SourcedLocation(
            latitude,
            longitude,
            address,
            Location2.SourcedLocation.Source.parse(locationSource)
        )
    }
}
