package domain

import app.permissions.PermissionGroup
import app.permissions.PermissionRequester

/**
 * Use case for checking if the app has the precise location permission.
 *
 * @param permissionManager Manages the permission requests and status.
 */
class HasPreciseLocationPermissionUseCase(
    private val permissionManager: PermissionRequester
)  {

    /**
     * Checks if the precise location permission is granted.
     *
     * @return True if precise location permission is granted, false otherwise.
     */
    fun hasPreciseLocationPermission() = permissionManager.isGranted(PermissionGroup.PRECISE_LOCATION)
}
