/*
 * Runs a place autocomplete search biased by the user's last known location. On the injected
 * dispatcher it reads the user location, drops it if it is a Location2.DefaultLocation, and passes
 * the coordinates (or null), the query, the app language code and the zip-only flag to the places
 * provider, returning the provider's Result unchanged.
 */
package app.places.domain

import app.language4.ApplicationInfo
import domain.GetUserLocationUseCase
import app.geocode.Coordinates
import kotlinx.coroutines.withContext
import app.location4.Location2
import placemodel.Place2
import provider.PlacesProvider
import kotlin.coroutines.CoroutineContext

class NearbyPlacesLoader(
    private val placesProvider: PlacesProvider,
    private val applicationInfo: ApplicationInfo,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val ioDispatcher: CoroutineContext,
) {

    suspend fun loadNearbyPlaces(
        searchTerm: String,
        recentSearchesEnabled: Boolean,
    ): Result<List<Place2>> {
        return withContext(ioDispatcher) {
            // A DefaultLocation counts as no location, so coordinates stay null and the provider
            // gets location = null.
            val location = getLastUserLocationUseCase.getUserLocation().takeUnless {
                it is Location2.DefaultLocation
            }
            val coordinates = location?.let {
                Coordinates(it.latitude, it.longitude)
            }
            // The language code is what goes out as countryCode.
            val currentCountry = applicationInfo.language.code
            val places = placesProvider.autocompletePlaces(
                location = coordinates,
                query = searchTerm,
                countryCode = currentCountry,
                zipOnly = recentSearchesEnabled,
            )
            return@withContext places
        }
    }
}
