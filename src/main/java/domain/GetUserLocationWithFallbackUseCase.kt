package domain

import app.location4.Location2
import location.LocationProvider
import com.taltatia.location.domain.model.LocationMode
import settings.LocationPreferences

/**
 * Use case for retrieving the current user location based on the user's preferences.
 */
class GetUserLocationWithFallbackUseCase(
    private val locationProvider: LocationProvider,
    private val locationSettings: LocationPreferences,
    private val getManualUserLocationUseCase: GetDefaultUserLocationUseCase,
    private val migrateAddressesUseCase: MigrateAddressesUseCase,
) {
    /**
     * Retrieves the user's current location either from the device's GPS or a manually set location
     * based on the user's settings.
     *
     * @return The current location of the user.
     */
    suspend fun getUserLocationWithFallback():  Location2  {
        // Migration runs on every call and always before the mode is read.
        migrateAddressesUseCase.migrate()
        // Any mode other than MANUAL, including an unrecognised value, goes to the provider.
        return if (locationSettings.locationSelectionMode != LocationMode.MANUAL.configId) {
            // This differs from GetUserLocationUseCase only here: it calls getUserLocation, not
            // getLastKnownLocation.
            locationProvider.getUserLocation()
        } else {
            getManualUserLocationUseCase.resolveUserLocation()
        }
    }
}
