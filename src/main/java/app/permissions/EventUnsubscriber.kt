package app.permissions

import app.notifications.HasNotificationPermissionUseCase

/**
 * Asks the user for the permission to post notifications and tells whether the app has it
 * afterwards; nothing is asked when the permission is held already.
 */
class EventUnsubscriber(
    private val permissionRequester: PermissionRequester,
    private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
) {
    suspend fun requestPermission(): Boolean {
        if (hasNotificationPermissionUseCase.hasPermission()) {
            return true
        }
        return permissionRequester.requestPermissions(PermissionGroup.POST_NOTIFICATIONS) == PermissionResult.Allowed
    }

    suspend fun execute(): Boolean = requestPermission()
}
