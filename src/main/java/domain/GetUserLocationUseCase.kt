package domain

import app.location4.Location2
import location.LocationProvider
import com.taltatia.location.domain.model.LocationMode
import settings.LocationPreferences

/**
 * Use case for retrieving the current user location based on the user's preferences.
 */
class GetUserLocationUseCase(
    private val locationProvider: LocationProvider,
    private val locationSettings: LocationPreferences,
    private val getManualUserLocationUseCase: GetDefaultUserLocationUseCase,
    private val migrateAddressesUseCase: MigrateAddressesUseCase,
) {
    /**
     * Provides the user's current location based on their preference to either use GPS or a manually
     * set location.
     *
     * @return The current user location.
     */
    suspend fun getUserLocation(): Location2 {
        // Migration runs on every call and always before the mode is read.
        migrateAddressesUseCase.migrate()
        // Any stored mode other than MANUAL, including an unrecognised value, uses the provider's
        // last known location.
        return if (locationSettings.locationSelectionMode != LocationMode.MANUAL.configId) {
            locationProvider.getLastKnownLocation()
        } else {
            getManualUserLocationUseCase.resolveUserLocation()
        }
    }
}
