package com.taltatia.security.permissions

/**
 * An exception to be thrown when a permission is necessary but not granted.
 */
class PermissionNotGrantedException(val permission: Permission, cause: Exception) : RuntimeException("Permission not granted: $permission", cause)
