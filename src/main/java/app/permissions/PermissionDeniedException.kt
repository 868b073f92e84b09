/*
 * Runtime error naming the permission group that was not granted, wrapping the cause.
 */
package app.permissions

class PermissionDeniedException(
    private val permission: PermissionGroup,
    cause: Exception
) : RuntimeException("Permission not granted: $permission", cause)
