/*
 * Decides whether the app should ask for background location access. It combines the platform
 * level, the current permission grants and whether the user has already dealt with the background
 * permission dialog, and logs the inputs on every call.
 */
package app.permissions2

import android.os.Build
import app.language4.ApplicationInfo
import app.logging.Logger
import app.permissions.PermissionGroup
import app.permissions.PermissionRequester
import com.taltatia.settings.PreferencesSettings

class BackgroundLocationPolicy(
    private val applicationInfo: ApplicationInfo,
    private val permissionManager: PermissionRequester,
    private val preferencesSettings: PreferencesSettings
) {
    fun shouldRequestBackgroundLocation(): Boolean {
        // From Android 11 on, background location can only be asked for once precise location is granted
        val canRequestBackgroundPermissions =
            if (applicationInfo.sdkVersion == Build.VERSION_CODES.Q) {
                !permissionManager.isGranted(PermissionGroup.BACKGROUND_LOCATION)
            } else {
                applicationInfo.sdkVersion >= Build.VERSION_CODES.R &&
                    !permissionManager.isGranted(PermissionGroup.BACKGROUND_LOCATION) &&
                    permissionManager.isGranted(PermissionGroup.PRECISE_LOCATION)
            }
        val hasInteractedWithBackgroundLocationDialog = preferencesSettings.hasInteractedWithBackgroundPermissionDialog
        Logger.debug(
            "canRequestBackgroundPermissions = $canRequestBackgroundPermissions; hasInteractedWithBackgroundLocationDialog = $hasInteractedWithBackgroundLocationDialog; "
        )
        // Once the dialog flag is set, the answer stays false whatever the grants are, so the
        // request is never repeated.
        return canRequestBackgroundPermissions && hasInteractedWithBackgroundLocationDialog.not()
    }
}
