/*
 * Checks and requests the permissions of a PermissionGroup. isGranted evaluates the group's
 * condition tree against the granted permissions, counting any permission above the device SDK as
 * met. requestPermissions asks for the group's permissions that apply on this SDK through Dexter
 * and suspends until a listener reports. It then turns the report into a PermissionResult. On a
 * Dexter error it falls back to the current isGranted state.
 */
package app.permissions

import android.content.Context
import app.language4.ApplicationInfo
import app.logging.Logger
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionRequester(
    private val context: Context,
    private val permissionChecker: PermissionChecker,
    private val applicationInfo: ApplicationInfo) {

    /**
     * Recursive. An AnyOf with no conditions gives false and an AllOf with none gives true, as
     * Kotlin's any and all do on empty input.
     */
    private fun isConditionMet(permissionCondition: PermissionCondition): Boolean = when (permissionCondition) {
        is PermissionCondition.PermissionConditionSingle -> {
            val androidPermission = permissionCondition.partialPermission.toAndroidPermission()
            // Fails only when the permission applies to this SDK and is not granted. For example,
            // a minSdk of 29 on SDK 28 counts as met.
            if (
                (androidPermission.minSdk <= applicationInfo.sdkVersion) &&
                !permissionChecker.isGranted(androidPermission)) {
                false
            } else {
                true
            }
        }
        is PermissionCondition.AnyOf -> permissionCondition.conditions.any { isConditionMet(it) }
        is PermissionCondition.AllOf -> {
            permissionCondition.conditions.all { isConditionMet(it) }
        }
    }

    /**
     * Reads only the current state and asks nothing of the user.
     */
    fun isGranted(permission: PermissionGroup): Boolean {
        val condition = permission.toCondition()
        return isConditionMet(condition)
    }

    suspend fun requestPermissions(permission: PermissionGroup): PermissionResult {
        // The coroutine resumes from the permission listener or the error listener below, and
        // until then the caller stays suspended.
        return suspendCoroutine { continuation ->
            Dexter.withContext(context)
                .withPermissions(
                    permission.toAndroidPermissions()
                        .filter { it.minSdk <= applicationInfo.sdkVersion }
                        .map { it.permissionName })
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // The request goes on straight away, and no rationale is shown to the
                        // user.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        val result = if (report.areAllPermissionsGranted()) {
                            PermissionResult.Allowed
                        } else {
                            // Permanently denied names are mapped back to AppPermission, and names
                            // that fromAndroidName does not know are dropped.
                            val setOfPermanentlyDenied = report.deniedPermissionResponses
                                .filter { it.isPermanentlyDenied }
                                .map { it.permissionName }
                                .mapNotNull { fromAndroidName(it) }
                            val allRequestedPermissions = permission.toPermissions()
                            // For example, LOCATION has 2 permissions: 2 denied gives Denied, 1
                            // denied gives PartiallyAllowed. None granted is Denied, also when a
                            // permission above the device SDK was not requested.
                            if (report.grantedPermissionResponses.isEmpty()) {
                                PermissionResult.Denied(setOfPermanentlyDenied)
                            } else {
                                val setOfDenied = report.deniedPermissionResponses
                                    .map { it.permissionName }
                                    .mapNotNull { fromAndroidName(it) }

                                // Subtracting removes every denied permission from the full group
                                // list, so permissions skipped for the SDK land in allowed. For
                                // example, BACKGROUND_LOCATION on SDK 28 with coarse granted and
                                // fine denied gives allowed [COARSE, BACKGROUND] and denied
                                // [FINE].
                                PermissionResult.PartiallyAllowed(
                                    allowed = allRequestedPermissions - setOfDenied,
                                    denied = setOfDenied,
                                    permanentlyDenied = setOfPermanentlyDenied
                                )
                            }
                        }
                        continuation.resume(result)
                    }
                }).withErrorListener {
                    Logger.error("Could not request permissions $permission: $it").log()
                    // No request was made, so the caller gets the permissions as they stand.
                    continuation.resume(if (isGranted(permission)) PermissionResult.Allowed else PermissionResult.Denied(emptyList()))
                }
                .check()
        }
    }
}
