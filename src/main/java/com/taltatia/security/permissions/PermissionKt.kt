/*
 * Translates between three permission layers. A Permission expands into PartialPermission values,
 * and each of those maps to an AndroidPermission carrying the manifest name and a minimum SDK. A
 * raw Android permission name can also be mapped back to its PartialPermission.
 * toAndroidPermissions chains the first two steps. The when expressions in the forward mappings
 * are exhaustive over Permission and PartialPermission, so adding a constant to either type needs
 * a new branch there.
 */
@file:JvmName("PermissionKt")

package com.taltatia.security.permissions

import android.Manifest
import android.os.Build

internal fun Permission.toPartialPermissions(): List<PartialPermission> {
    return when (this) {
        Permission.LOCATION_IN_FOREGROUND -> listOf(
            PartialPermission.FINE_LOCATION,
            PartialPermission.COARSE_LOCATION
        )
        // Background location repeats both foreground partials, so its list is a superset of the
        // LOCATION_IN_FOREGROUND list.
        Permission.LOCATION_IN_BACKGROUND -> listOf(
            PartialPermission.FINE_LOCATION,
            PartialPermission.COARSE_LOCATION,
            PartialPermission.BACKGROUND_LOCATION
        )
        Permission.CAMERA -> listOf(
            PartialPermission.CAMERA
        )
        Permission.WRITE_EXTERNAL_STORAGE -> listOf(
            PartialPermission.WRITE_EXTERNAL_STORAGE
        )
    }
}

/**
 * Returns null for any name without a branch here, so callers must handle permission names this
 * module does not track.
 */
internal fun getPartialPermission(androidPermissionName: String): PartialPermission? {
    return when (androidPermissionName) {
        Manifest.permission.ACCESS_FINE_LOCATION -> PartialPermission.FINE_LOCATION
        Manifest.permission.ACCESS_COARSE_LOCATION -> PartialPermission.COARSE_LOCATION
        Manifest.permission.CAMERA -> PartialPermission.CAMERA
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> PartialPermission.WRITE_EXTERNAL_STORAGE
        Manifest.permission.ACCESS_BACKGROUND_LOCATION -> PartialPermission.BACKGROUND_LOCATION
        else -> null
    }
}


internal fun PartialPermission.toAndroidPermission(): AndroidPermission {
    return when (this) {
        PartialPermission.FINE_LOCATION -> {
            AndroidPermission(
                permissionName = Manifest.permission.ACCESS_FINE_LOCATION,
                minSdk = Build.VERSION_CODES.BASE
            )
        }
        PartialPermission.COARSE_LOCATION -> {
            AndroidPermission(
                permissionName = Manifest.permission.ACCESS_COARSE_LOCATION,
                minSdk = Build.VERSION_CODES.BASE
            )
        }
        // Background location gets Build.VERSION_CODES.Q as minSdk, while write storage below gets
        // M and the others get BASE.
        PartialPermission.BACKGROUND_LOCATION -> {
            AndroidPermission(
                permissionName = Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                minSdk = Build.VERSION_CODES.Q
            )
        }
        PartialPermission.CAMERA -> {
            AndroidPermission(
                permissionName = Manifest.permission.CAMERA,
                minSdk = Build.VERSION_CODES.BASE
            )
        }
        PartialPermission.WRITE_EXTERNAL_STORAGE -> {
            AndroidPermission(
                permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                minSdk = Build.VERSION_CODES.M
            )
        }
    }
}

/**
 * For LOCATION_IN_BACKGROUND this yields three entries in order: fine location, coarse location,
 * then background location.
 */
internal fun Permission.toAndroidPermissions(): List<AndroidPermission> {
    return toPartialPermissions().map { it.toAndroidPermission() }
}
