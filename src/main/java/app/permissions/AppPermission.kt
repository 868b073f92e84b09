/*
 * App-side names for single permissions, mapped to Android names in PermissionMappings.
 */
package app.permissions

enum class AppPermission {
    FINE_LOCATION,
    COARSE_LOCATION,
    BACKGROUND_LOCATION,
    CAMERA,
    WRITE_EXTERNAL_STORAGE,
    POST_NOTIFICATIONS
}
