/*
 * Registers one route that opens HomeActivity for the app path home and for several shop web
 * pages. It launches with LaunchMode.NewClearTop and addToBackStack false.
 */
package deeplinks

import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.LaunchMode
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule
import com.taltatia.navigation.WebLink

class HomeDeeplinkRoutes : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        with(navigationGraph) {
            // Five link rules share this target. They cover the plain home path, the bare root of
            // all three shop hosts through an empty pattern, and one first segment on each host.
            // On two hosts that segment may be followed by a fixed listing suffix, and on the
            // third it must be followed by a trailing slash.
            register(
                destination = Destination.ofLinks(
                    listOf(
                        PathRule("home"),
                        WebLink(
                            hosts = listOf("www.shop-one.example", "www.shop-two.example", "www.shop-three.example"),
                            link = "",
                            isRegex = true
                        ),
                        WebLink(
                            hosts = listOf("www.shop-one.example"),
                            link = "[^/]+(/aktuelle-Prospekte)?",
                            isRegex = true
                        ),
                        WebLink(
                            hosts = listOf("www.shop-two.example"),
                            link = "[^/]+(/Catalogues-en-cours)?",
                            isRegex = true
                        ),
                        WebLink(
                            hosts = listOf("www.shop-three.example"),
                            link = "[^/]+/",
                            isRegex = true
                        ),
                    ),
                    flag = LaunchMode.NewClearTop,
                    addToBackStack = false
                ),
                target = NavigationTarget.ToActivity(HomeActivity::class.java)
            )
        }
    }
}
