/*
 * Derives the location permission opt-in state from the foreground and background runtime
 * permissions and a stored blocked flag. It also resets that flag as soon as foreground access is
 * granted, so the flag only persists while access stays denied.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.taltatia.location.domain.model.LocationPermissionOptInState.ALLOWED_ALWAYS
import com.taltatia.location.domain.model.LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE
import com.taltatia.location.domain.model.LocationPermissionOptInState.DENIED
import com.taltatia.location.domain.model.LocationPermissionOptInState.PERMANENTLY_DENIED
import com.taltatia.security.permissions.Permission
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings

class GetLocationPermissionOptInStateUseCase(
    private val permissionManager: PermissionManager,
    private val locationSettings: LocationSettings,
) {

    fun run(): LocationPermissionOptInState {
        val optInWhileAppInUse =
            permissionManager.isPermissionEnabled(Permission.LOCATION_IN_FOREGROUND)
        // A background grant without a foreground grant counts for nothing, and the result then
        // falls through to the denied branches.
        val optInAlways =
            permissionManager.isPermissionEnabled(Permission.LOCATION_IN_BACKGROUND) && optInWhileAppInUse
        val optInPermanentlyDenied = locationSettings.isLocationPermissionBlocked

        if (optInPermanentlyDenied && optInWhileAppInUse) {
            // The permission is granted, so it is no longer blocked.
            locationSettings.isLocationPermissionBlocked = false
        }

        // The local blocked value can still be true after the reset above, so the grants are
        // checked first: blocked plus foreground access yields ALLOWED_WHILE_APP_IN_USE.
        return when {
            optInAlways -> ALLOWED_ALWAYS
            optInWhileAppInUse -> ALLOWED_WHILE_APP_IN_USE
            optInPermanentlyDenied -> PERMANENTLY_DENIED
            else -> DENIED
        }
    }
}
