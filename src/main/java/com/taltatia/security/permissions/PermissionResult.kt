package com.taltatia.security.permissions

/**
 * A permission result, when requesting permission. Depending of the scenario none, partial or all permissions can be
 * denied.
 */
sealed class PermissionResult {
    /**
     * PermissionManager returns this only when the report says every requested permission was
     * granted (or, when no request could be made, every one is held), so it carries no denied or
     * permanently denied lists.
     */
    object Allowed : PermissionResult()
    /**
     * A permission that has only been partially allowed. This means that of all the necessary permissions, at least a
     * single is not allowed.
     *
     * @property allowed all allowed partial permissions
     * @property denied all denied partial permissions
     * @property permanentlyDenied the list of all permanently denied permissions
     */
    data class PartiallyAllowed(
        val allowed: List<PartialPermission>,
        val denied: List<PartialPermission>,
        val permanentlyDenied: List<PartialPermission>
    ) : PermissionResult()

    /**
     * A permission that has been totally denied.
     *
     * @property permanentlyDenied the list of all permanently denied permissions
     */
    data class Denied(
        val permanentlyDenied: List<PartialPermission>
    ) : PermissionResult()
}
