/*
 * Registers the link path "settings/theme" with the navigation router, so that following it opens
 * AppThemeConfigActivity.
 */
package app.theme

import com.taltatia.feature.theme.AppThemeConfigActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule

class ThemeNavigation : NavigationEntry {

    override fun register(navigationGraph: NavigationRouter) {
        navigationGraph.register(
            destination = Destination.ofLink(PathRule("settings/theme")),
            target = NavigationTarget.ToActivity(AppThemeConfigActivity::class.java)
        )
    }
}
