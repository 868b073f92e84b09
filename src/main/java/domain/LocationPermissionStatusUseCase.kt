package domain

import app.permissions.PermissionGroup
import app.permissions.PermissionRequester
import com.taltatia.location.domain.model.LocationPermissionOptInState as LocationPermissionState
import settings.LocationPreferences

/**
 * Use case class to retrieve the current location permission state for the app.
 *
 * @param permissionManager Manages the permission requests and status.
 * @param locationSettings Manages the user's location settings and preferences.
 */
class LocationPermissionStatusUseCase(
    private val permissionManager: PermissionRequester,
    private val locationSettings: LocationPreferences,
) {
    /**
     * Checks and returns the current location permission state.
     *
     * This method evaluates whether location permissions are granted, partially granted,
     * or permanently denied, and clears the stored "permission requested" flag once
     * location permission has been granted.
     *
     * @return The current state of location permission as a [LocationPermissionState].
     */
    fun getLocationPermissionState(): LocationPermissionState {
        val isLocationGranted = permissionManager.isGranted(PermissionGroup.LOCATION)
        val isBackgroundLocationGranted = permissionManager.isGranted(PermissionGroup.BACKGROUND_LOCATION)
        // The flag is read before it may be cleared, but it only matters when location is not
        // granted, and in that case it is never cleared.
        val requested = locationSettings.isLocationPermissionBlocked
        // Once cleared, a later revocation reports DENIED rather than PERMANENTLY_DENIED until the
        // flag is set again.
        if (requested && isLocationGranted) locationSettings.isLocationPermissionBlocked =
            false

        // Order matters here: background permission without foreground permission does not count
        // as allowed and falls through to the flag check.
        return when {
            isBackgroundLocationGranted && isLocationGranted -> {
                LocationPermissionState.ALLOWED_ALWAYS
            }

            isLocationGranted -> LocationPermissionState.ALLOWED_WHILE_APP_IN_USE

            // A request was made earlier and location is still not granted.
            requested -> LocationPermissionState.PERMANENTLY_DENIED

            else -> LocationPermissionState.DENIED
        }
    }
}
