/*
 * Registers two link paths, "notificationsettings" and "settings/notifications", that both open
 * the system's notification settings screen for the app whose package name is passed in at
 * construction.
 */
package app.notifications

import android.content.Intent
import android.provider.Settings
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule

class NotificationSettingsNavigation(private val packageName: String) : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        val destination = Destination.ofLinks(
            listOf(
                PathRule("notificationsettings"),
                PathRule("settings/notifications")
            )
        )

        val target =
            NavigationTarget.ToIntent(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // The settings screen reads which app to show from this extra, so the
                // constructor's package name decides whose notification settings open.
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            })

        navigationGraph.register(destination, target)
    }
}
