package com.taltatia.feature.location

import app.location4.Location2 as UserLocation
import placemodel.Place2

/**
 * Turns places and picked rows into what the location screen shows and stores.
 */
object LocationMappers {

    /**
     * A search result row; the place id resolves it to coordinates when it is picked.
     */
    fun toNamedLocationItem(place: Place2, start: Int?, end: Int?): LocationItem.Location2.NamedLocation.NamedLocationItem =
        LocationItem.Location2.NamedLocation.NamedLocationItem(
            name = place.name,
            subtitle = place.subText,
            start = start,
            end = end,
            precise = place.precise,
            selectText = place.id,
        )

    /**
     * The location of a known row, marked with how the user picked it.
     */
    fun toSourcedLocation(
        location: LocationItem.Location2.NamedLocation.LocationItemModel,
        source: UserLocation.SourcedLocation.Source,
    ): UserLocation.SourcedLocation =
        UserLocation.SourcedLocation(
            latitude = location.latitude,
            longitude = location.longitude,
            address = location.address,
            source = source,
        )
}
