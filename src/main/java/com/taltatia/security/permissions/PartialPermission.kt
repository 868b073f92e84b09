package com.taltatia.security.permissions

/**
 * A single Android permission that is part of a [Permission]; a [Permission] expands to one or more
 * of these (see toPartialPermissions).
 */
enum class PartialPermission {
    FINE_LOCATION,
    COARSE_LOCATION,
    BACKGROUND_LOCATION,
    CAMERA,
    WRITE_EXTERNAL_STORAGE,
}
