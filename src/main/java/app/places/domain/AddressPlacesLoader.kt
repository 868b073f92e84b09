/*
 * Turns a typed address into a location tagged with a source. The provider's coordinate lookup and
 * the reverse address resolution both run on the injected dispatcher, and the private converter
 * then merges the coordinates, the resolved address and the caller's source. A failed lookup comes
 * back as the same failed Result. A null resolved address still yields a location with empty
 * street, locality, region and country and a null zip.
 */
package app.places.domain

import app.geocode.Coordinates
import app.geocode.AddressResolver
import kotlinx.coroutines.withContext
import app.location4.Location2
import provider.PlacesProvider
import kotlin.coroutines.CoroutineContext

class AddressPlacesLoader(
    private val placesProvider: PlacesProvider,
    private val addressResolver: AddressResolver,
    private val ioDispatcher: CoroutineContext,
) {

    suspend fun loadPlaceForAddress(
        address: String,
        source: Location2.SourcedLocation.Source,
    ): Result<Location2.SourcedLocation> {
        return withContext(ioDispatcher) {
            // The resolver only runs inside map, so only after a successful lookup. Result.map
            // does not catch, so an exception from resolveAddress propagates instead of becoming a
            // failed Result.
            placesProvider.fetchCoordinates(address)
                .map { coordinates ->
                    coordinates.toPlace(
                        address = addressResolver.resolveAddress(coordinates),
                        source = source,
                    )
                }
        }
    }
}

/**
 * Converts coordinates and an address into a [Location2.SourcedLocation].
 *
 * @receiver Source coordinates.
 * @param address Address belonging to the given coordinates.
 */
private fun Coordinates.toPlace(
    address: Location2.Address2?,
    source: Location2.SourcedLocation.Source,
): Location2.SourcedLocation = Location2.SourcedLocation(
    latitude = latitude,
    longitude = longitude,
    address = Location2.Address2(
        street = address?.street
            // Strips the virtual-location prefixes from the street name.
            ?.replace("virtuell - ", "")
            ?.replace("virtual - ", "")
            ?.replace("virtuel - ", "")
            .orEmpty(),
        locality = address?.locality.orEmpty(),
        administrativeRegion = address?.administrativeRegion.orEmpty(),
        zip = address?.zip,
        country = address?.country.orEmpty(),
    ),
    source = source
)
