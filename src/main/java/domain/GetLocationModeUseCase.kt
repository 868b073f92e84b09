package domain

import com.taltatia.location.domain.model.LocationMode
import settings.LocationPreferences

/**
 * Use case for retrieving the current location mode based on user preferences.
 *
 * This class fetches the user's preference for location mode (GPS or manual) from the [LocationPreferences]
 * and provides that information to other components of the application.
 *
 * @property locationSettings The [LocationPreferences] instance used to access user's location mode preference.
 */
class GetLocationModeUseCase(
    private val locationSettings: LocationPreferences,
) {
    /**
     * Retrieves the current location mode set by the user.
     *
     * @return The [LocationMode] based on the user's stored preference. Returns [LocationMode.GPS]
     *         if the preference is set to [LocationMode.GPS], otherwise returns [LocationMode.MANUAL].
     */
    fun getLocationMode(): LocationMode {
        // Only an exact GPS value maps to GPS, and every other value, including an unknown one, is
        // MANUAL. The location use cases do the reverse and treat anything that is not MANUAL as
        // provider-based.
        return if (locationSettings.locationSelectionMode == LocationMode.GPS.configId) {
            LocationMode.GPS
        } else {
            LocationMode.MANUAL
        }
    }
}
