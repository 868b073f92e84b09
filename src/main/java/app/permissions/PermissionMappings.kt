/*
 * Translates between Android permission name strings, AppPermission and PermissionGroup. A group
 * expands both to the list of permissions to ask for and to a condition tree that decides whether
 * the group counts as granted. PermissionRequester uses the list when asking and the condition
 * when checking. Each AppPermission carries the SDK level from which it is asked for and checked.
 */
package app.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build

/**
 * Reverse of toAndroidPermission for the six known names. Any other name gives null, which callers
 * drop with mapNotNull.
 */
fun fromAndroidName(androidPermissionName: String): AppPermission? {
    return when (androidPermissionName) {
        Manifest.permission.POST_NOTIFICATIONS -> AppPermission.POST_NOTIFICATIONS
        Manifest.permission.ACCESS_FINE_LOCATION -> AppPermission.FINE_LOCATION
        Manifest.permission.ACCESS_COARSE_LOCATION -> AppPermission.COARSE_LOCATION
        Manifest.permission.CAMERA -> AppPermission.CAMERA
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> AppPermission.WRITE_EXTERNAL_STORAGE
        Manifest.permission.ACCESS_BACKGROUND_LOCATION -> AppPermission.BACKGROUND_LOCATION
        else -> null
    }
}

/**
 * The lint suppression covers permission constants newer than the build's minimum SDK, such as
 * POST_NOTIFICATIONS.
 */
@SuppressLint("InlinedApi")
fun AppPermission.toAndroidPermission(): AndroidPermission {
    return when(this) {
        AppPermission.FINE_LOCATION -> AndroidPermission(Manifest.permission.ACCESS_FINE_LOCATION, Build.VERSION_CODES.BASE)
        AppPermission.COARSE_LOCATION -> AndroidPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Build.VERSION_CODES.BASE)
        // Background location applies from Q (29). Below that level, PermissionRequester neither
        // asks for it nor requires it.
        AppPermission.BACKGROUND_LOCATION -> AndroidPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q)
        AppPermission.CAMERA -> AndroidPermission(Manifest.permission.CAMERA, Build.VERSION_CODES.BASE)
        AppPermission.WRITE_EXTERNAL_STORAGE -> AndroidPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Build.VERSION_CODES.M)
        // Applies from TIRAMISU (33), so on a device at SDK 30 the POST_NOTIFICATIONS condition is
        // met without a grant.
        AppPermission.POST_NOTIFICATIONS -> AndroidPermission(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU)
    }
}

fun PermissionGroup.toAndroidPermissions(): List<AndroidPermission> {
    return toPermissions().map { it.toAndroidPermission() }
}

/**
 * The asked permissions; PermissionRequester reports the ones not denied as allowed in PartiallyAllowed.
 */
fun PermissionGroup.toPermissions(): List<AppPermission> {
    return when(this) {
        // Coarse and fine are asked for along with background, matching the AllOf condition below,
        // which needs one of them.
        PermissionGroup.BACKGROUND_LOCATION -> listOf(
            AppPermission.COARSE_LOCATION,
            AppPermission.FINE_LOCATION,
            AppPermission.BACKGROUND_LOCATION,
        )
        PermissionGroup.LOCATION -> listOf(
            AppPermission.FINE_LOCATION,
            AppPermission.COARSE_LOCATION
        )
        PermissionGroup.CAMERA -> listOf(AppPermission.CAMERA)
        PermissionGroup.WRITE_EXTERNAL_STORAGE -> listOf(AppPermission.WRITE_EXTERNAL_STORAGE)
        PermissionGroup.POST_NOTIFICATIONS -> listOf(AppPermission.POST_NOTIFICATIONS)
        // Precise location asks only for FINE_LOCATION, unlike LOCATION, which also accepts
        // coarse.
        PermissionGroup.PRECISE_LOCATION -> listOf(AppPermission.FINE_LOCATION)
    }
}

fun PermissionGroup.toCondition(): PermissionCondition {
    return when(this) {
        // Met when BACKGROUND_LOCATION holds and at least one of coarse or fine does. For example,
        // coarse granted, fine denied and background granted gives true.
        PermissionGroup.BACKGROUND_LOCATION -> PermissionCondition.AllOf(
            PermissionCondition.AnyOf(
                PermissionCondition.PermissionConditionSingle(AppPermission.COARSE_LOCATION),
                PermissionCondition.PermissionConditionSingle(AppPermission.FINE_LOCATION)
            ),
            PermissionCondition.PermissionConditionSingle(AppPermission.BACKGROUND_LOCATION)
        )
        PermissionGroup.LOCATION -> PermissionCondition.AnyOf(
            PermissionCondition.PermissionConditionSingle(AppPermission.FINE_LOCATION),
            PermissionCondition.PermissionConditionSingle(AppPermission.COARSE_LOCATION)
        )
        PermissionGroup.CAMERA -> PermissionCondition.PermissionConditionSingle(AppPermission.CAMERA)
        PermissionGroup.WRITE_EXTERNAL_STORAGE -> PermissionCondition.PermissionConditionSingle(AppPermission.WRITE_EXTERNAL_STORAGE)
        PermissionGroup.POST_NOTIFICATIONS -> PermissionCondition.PermissionConditionSingle(AppPermission.POST_NOTIFICATIONS)
        PermissionGroup.PRECISE_LOCATION -> PermissionCondition.PermissionConditionSingle(AppPermission.FINE_LOCATION)
    }
}
