package app.notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether the app may post notifications: below Android 13 no runtime permission exists, so it
 * may; from Android 13 on, only with POST_NOTIFICATIONS granted.
 */
class HasNotificationPermissionUseCase(private val context: Context) {
    fun hasPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

/**
 * Whether the user left the given notification channel on. A channel that doesn't exist yet is
 * created on first use with its default importance, so it counts as on.
 */
class IsNotificationChannelEnabledUseCase(private val context: Context) {
    fun isEnabled(notificationChannelId: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val channel = NotificationManagerCompat.from(context).getNotificationChannelCompat(notificationChannelId)
            ?: return true
        return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
    }
}
