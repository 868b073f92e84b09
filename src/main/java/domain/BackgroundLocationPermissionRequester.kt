package domain

import app.permissions.PermissionGroup
import app.permissions.PermissionRequester
import app.permissions.PermissionResult

/**
 * Use case for asking the system for the background location permission on its own (from API 30
 * the system grants it only in a request of its own, after the foreground permission).
 *
 * @property permissionRequester Requests permission groups from the system.
 */
class BackgroundLocationPermissionRequester(
    private val permissionRequester: PermissionRequester,
) {
    suspend fun request(): PermissionResult =
        permissionRequester.requestPermissions(PermissionGroup.BACKGROUND_LOCATION)
}
