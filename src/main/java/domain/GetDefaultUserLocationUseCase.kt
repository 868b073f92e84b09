package domain

import app.location4.Location2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import settings.LocationPreferences

/**
 * Use case for resolving and providing the default location settings for users.
 *
 * This use case is responsible for returning the user's manual location selection, if available,
 * or falling back to a predefined default location if no manual location is set.
 *
 * @param defaultUserLocation The default location to be used when no manual location is available.
 * @param locationSettings Manages the user's location settings and preferences.
 * @param ioDispatcher Coroutine dispatcher for IO operations, allowing us to perform tasks asynchronously.
 *
 */
class GetDefaultUserLocationUseCase(
    private val defaultUserLocation: Location2.DefaultLocation,
    private val locationSettings: LocationPreferences,
    private val ioDispatcher: CoroutineContext,
) {
    /**
     * Resolves the current user location based on stored manual location settings.
     *
     * If a manual location is saved, it will return the saved location. If no manual location is saved, the default
     * location is returned instead.
     *
     * @return The user's location, or the default location if none is manually set.
     */
    suspend fun resolveUserLocation(): Location2 = withContext(ioDispatcher) {
        // Only slot 0 is read, which RecentLocationsUpdater fills with the newest location. If
        // that entry is missing or fails to parse, the default is returned even when later entries
        // would parse.
        locationSettings.locationHistory.get(0)
            ?.parseUserLocation()
            ?: defaultUserLocation
    }
}
