/*
 * Lists the permission kinds that PermissionKt expands into Android permissions.
 */
package com.taltatia.security.permissions

enum class Permission {
    LOCATION_IN_FOREGROUND,
    LOCATION_IN_BACKGROUND,
    CAMERA,
    WRITE_EXTERNAL_STORAGE,
}
