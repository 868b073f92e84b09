/*
 * Permission groups that callers ask for, each mapped to permissions and a condition.
 */
package app.permissions

enum class PermissionGroup {
    LOCATION,
    BACKGROUND_LOCATION,
    CAMERA,
    WRITE_EXTERNAL_STORAGE,
    POST_NOTIFICATIONS,
    PRECISE_LOCATION
}
