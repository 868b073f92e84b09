package domain

import app.location4.Location2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import settings.LocationPreferences

/**
 * Use case for obtaining the user's saved manual locations.
 *
 * This use case allows getting the user's manual location selections from the stored preferences.
 * If no manual location is set, it will return an empty list.
 *
 * @property locationSettings Handles user location preferences and data persistence.
 * @property ioDispatcher Dispatchers used to run asynchronous tasks, such as reading the preferences.
 */
class GetSavedLocationsUseCase(
    private val locationSettings: LocationPreferences,
    private val ioDispatcher: CoroutineContext,
) {
    /**
     * Resolves and returns the user's saved manual locations.
     *
     * This suspend function runs on the IO dispatcher to avoid blocking the main thread.
     * Entries that cannot be parsed are skipped.
     *
     * @return List of manually saved user locations, empty if no locations are set.
     */
    suspend fun getSavedLocations(): List<Location2> = withContext(ioDispatcher) {
        // Null and unparseable entries are skipped, so result indices can differ from stored
        // indices. Stored order, newest first, is kept.
        buildList {
            // The size is read once before the loop, and each entry is then fetched by index.
            repeat(locationSettings.locationHistory.size) { index ->
                val location = locationSettings.locationHistory.get(index)
                location?.parseUserLocation()?.let(::add)
            }
        }
    }
}
