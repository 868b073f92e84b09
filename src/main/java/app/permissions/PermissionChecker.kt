/*
 * Asks the platform whether the app context holds one Android permission. Only PERMISSION_GRANTED
 * counts as granted, and any other result gives false.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {

    fun isGranted(androidPermission: AndroidPermission): Boolean {
        val isGranted = ContextCompat.checkSelfPermission(context, androidPermission.permissionName)
        return isGranted == PackageManager.PERMISSION_GRANTED
    }
}
