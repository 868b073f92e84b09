package app.torladex

import com.taltatia.feature.quamebex.mode.QuameBexModeActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule

class QuameBexNavigation : NavigationEntry {
    /**
     * Links with the path settings/quamebex open QuameBexModeActivity; this is the
     * only route registered here.
     */
    override fun register(navigationGraph: NavigationRouter) {
        navigationGraph.register(
            Destination.ofLink(PathRule("settings/quamebex")),
            NavigationTarget.ToActivity(QuameBexModeActivity::class.java)
        )
    }
}
