/*
 * Turns the platform permission state into a LocationPermissionOptInState and keeps the stored
 * "location permission blocked" flag in step with it. run() suspends until it has an answer. That
 * answer comes either straight from the current foreground permission or from the callback of a
 * permission request. The helpers classify the request result and choose between the two allowed
 * states.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.taltatia.security.permissions.PartialPermission
import com.taltatia.security.permissions.Permission
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.security.permissions.PermissionResult
import com.taltatia.settings.LocationSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RequestLocationPermissionsUseCase(
    private val permissionManager: PermissionManager,
    private val locationSettings: LocationSettings
) {
    private fun containsAnyLocationPermission(permissions: List<PartialPermission>) =
        permissions.contains(PartialPermission.COARSE_LOCATION) || permissions.contains(PartialPermission.FINE_LOCATION)

    /**
     * This is checked when the result is resumed, so after a request it reflects what the user
     * just granted.
     */
    private fun getAllowedPermissionOptInState() =
        if (permissionManager.isPermissionEnabled(Permission.LOCATION_IN_BACKGROUND)) {
            LocationPermissionOptInState.ALLOWED_ALWAYS
        } else {
            LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE
        }

    /**
     * A partial grant counts as no permission only when both coarse and fine are denied. For
     * example, denied=[COARSE, FINE] gives true, but denied=[FINE] gives false because coarse
     * location is still granted.
     */
    private fun hasNoLocationPermission(result: PermissionResult) = when (result) {
        is PermissionResult.Denied -> true
        is PermissionResult.Allowed -> false
        is PermissionResult.PartiallyAllowed -> result.denied.containsAll(
            listOf(PartialPermission.COARSE_LOCATION, PartialPermission.FINE_LOCATION)
        )
    }

    /**
     * Each branch resumes the continuation exactly once. If foreground location is already
     * granted, no prompt is shown.
     */
    suspend fun run(): LocationPermissionOptInState = suspendCoroutine { cont ->
        if (permissionManager.isPermissionEnabled(Permission.LOCATION_IN_FOREGROUND)) {
            // Permission is granted, so it can no longer be considered blocked.
            if (locationSettings.isLocationPermissionBlocked) {
                locationSettings.isLocationPermissionBlocked = false
            }
            cont.resume(getAllowedPermissionOptInState())
        } else {
            // Only the background permission is requested; the result's contents decide between
            // the denied and allowed states.
            permissionManager.requestPermission(Permission.LOCATION_IN_BACKGROUND) { result ->
                if (hasNoLocationPermission(result)) {
                    // The permission is treated as blocked only if coarse or fine location is
                    // among the permanently denied permissions.
                    val blockLocationPermission = when (result) {
                        is PermissionResult.Denied -> containsAnyLocationPermission(
                            result.permanentlyDenied
                        )
                        is PermissionResult.PartiallyAllowed -> containsAnyLocationPermission(
                            result.permanentlyDenied
                        )
                        else -> false
                    }
                    // The flag is overwritten on every denial, so a later denial that is not
                    // permanent clears an earlier block.
                    locationSettings.isLocationPermissionBlocked = blockLocationPermission
                    if (blockLocationPermission) {
                        cont.resume(LocationPermissionOptInState.PERMANENTLY_DENIED)
                    } else {
                        cont.resume(LocationPermissionOptInState.DENIED)
                    }
                } else {
                    cont.resume(getAllowedPermissionOptInState())
                }
            }
        }
    }

}
