package provider

import app.geocode.Coordinates
import placemodel.Place2

/**
 * The places service behind the location search: suggestions for a typed query and the
 * coordinates of a picked suggestion.
 */
interface PlacesProvider {
    suspend fun fetchCoordinates(placeId: String): Result<Coordinates>

    suspend fun autocompletePlaces(
        location: Coordinates?,
        query: String,
        countryCode: String?,
        zipOnly: Boolean,
    ): Result<List<Place2>>
}
