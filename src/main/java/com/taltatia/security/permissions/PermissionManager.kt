/*
 * Checks and requests runtime permissions for a Permission. It expands the Permission through
 * toAndroidPermissions and keeps only entries whose minSdk is at or below the device's SDK level.
 * isPermissionEnabled tests those entries against the Context. requestPermission hands them to
 * Dexter and turns its report into a PermissionResult passed to the callback. Denied Android
 * permission names are mapped back to partial permissions through getPartialPermission.
 */
package com.taltatia.security.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.taltatia.common.log.Hipster
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionManager(
    private val context: Context
) {

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true when no applicable Android permission is missing. If the SDK filter leaves
     * nothing, the list holds no false and the result is true: a permission whose only entry needs
     * SDK 33 counts as enabled on SDK 30.
     */
    fun isPermissionEnabled(permission: Permission): Boolean {
        return permission.toAndroidPermissions()
            .filter { it.minSdk <= Build.VERSION.SDK_INT }
            .map { it.permissionName }
            .map { hasPermission(it) }
            .contains(false)
            .not()
    }

    fun requestPermission(permission: Permission, callback: (PermissionResult) -> Unit) {
        // Uses the same SDK filter as isPermissionEnabled. On a request error a log line is sent
        // and callback gets the permission as it stands.
        Dexter.withContext(context)
            .withPermissions(permission
                .toAndroidPermissions()
                .filter { it.minSdk <= Build.VERSION.SDK_INT }
                .map { it.permissionName }
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // just continue - currently no rationale is offered on a denied permission
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    callback(if (report.areAllPermissionsGranted()) {
                        PermissionResult.Allowed
                    } else {
                        // Only permanently denied responses are kept here, and names for which
                        // getPartialPermission returns null are dropped.
                        val notAcceptedAnymore = report.deniedPermissionResponses
                            .filter { it.isPermanentlyDenied }
                            .mapNotNull { getPartialPermission(it.permissionName) }
                        val askedForPartialPermissions = permission.toPartialPermissions()
                        // When no requested Android permission was granted, the result is
                        // reported as fully denied.
                        if (report.grantedPermissionResponses.isEmpty()) {
                            PermissionResult.Denied(permanentlyDenied = notAcceptedAnymore)
                        } else {
                            // Unlike notAcceptedAnymore, this takes every denied response, so
                            // permanently denied partial permissions appear in both denied and
                            // permanentlyDenied.
                            val notAccepted = report.deniedPermissionResponses
                                .mapNotNull { getPartialPermission(it.permissionName) }
                            // Allowed is the asked list minus the denied ones: asking for A and B
                            // with B denied gives allowed [A] and denied [B].
                            PermissionResult.PartiallyAllowed(
                                allowed = askedForPartialPermissions - notAccepted,
                                denied = notAccepted,
                                permanentlyDenied = notAcceptedAnymore
                            )
                        }
                    })
                }
            })
            .withErrorListener { error ->
                Hipster.e("Could not request permissions $permission: $error").send()
                // Whether a denial is permanent is unknown here, so a failed check reports Denied
                // with an empty list.
                callback(if (isPermissionEnabled(permission)) PermissionResult.Allowed else PermissionResult.Denied(emptyList()))
            }
            .check()
    }
}
