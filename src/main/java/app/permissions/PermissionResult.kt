/*
 * Outcome of a permission request: all granted, none granted, or a split into allowed, denied and
 * permanently denied.
 */
package app.permissions

sealed class PermissionResult {
    data object Allowed : PermissionResult()
    data class Denied(val permanentlyDenied: List<AppPermission>) : PermissionResult()
    data class PartiallyAllowed(
        val allowed: List<AppPermission>,
        val denied: List<AppPermission>,
        val permanentlyDenied: List<AppPermission>
    ) : PermissionResult()
}
