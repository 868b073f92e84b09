/*
 * Converts between the places domain and the picker models: predictions become Place rows, and
 * resolved picks become manual user locations.
 */
@file:JvmName("LocationSelectionModelKt")

package com.taltatia.zenrorix.location

import com.taltatia.common.location.UserLocation
import com.taltatia.zenrorix.location.LocationSelectionModel.Location
import com.taltatia.places.domain.model.PlacePrediction

/**
 * Spans pass through as given, and null for either end means the row shows no bold part.
 */
fun PlacePrediction.toLocation(
    spanStart: Int?,
    spanEnd: Int?
): Location.Named.Place {
    return Location.Named.Place(
        name = name,
        subText = subText,
        placeId = id,
        spanStart = spanStart,
        spanEnd = spanEnd
    )
}

fun Location.Named.Resolved.toUserLocation(): UserLocation.ManualUserLocation {
    return UserLocation.ManualUserLocation(
        latitude = latitude,
        longitude = longitude,
        address = address
    )
}
