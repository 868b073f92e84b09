/*
 * Registers one navigation route that opens DebugInfoActivity for the path rule "debuginfo".
 */
package app.debugmenu

import com.taltatia.feature.debug.DebugInfoActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule

class DebugNavigationModule : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        // Called with the router; without this registration, links matching "debuginfo" have no
        // target here.
        navigationGraph.register(
            destination = Destination.ofLink(PathRule("debuginfo")),
            target = NavigationTarget.ToActivity(DebugInfoActivity::class.java),
        )
    }
}
