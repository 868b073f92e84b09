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
    override fun registerRoutes(navigationGraph: NavigationRouter) {
        with(navigationGraph) {
            register(
                link = Destination.ofLinks(
                    listOf(
                        PathRule("home"),
                        WebLink(
                            hosts = listOf("www.shop-one.example", "www.shop-two.example", "www.shop-three.example"),
                            pathPattern = "",
                            isRegex = true
                        ),
                        WebLink(
                            hosts = listOf("www.shop-one.example"),
                            pathPattern = "[^/]+(/aktuelle-Prospekte)?",
                            isRegex = true
                        ),
                        WebLink(
                            hosts = listOf("www.shop-two.example"),
                            pathPattern = "[^/]+(/Catalogues-en-cours)?",
                            isRegex = true
                        ),
                        WebLink(
                            hosts = listOf("www.shop-three.example"),
                            pathPattern = "[^/]+/",
                            isRegex = true
                        ),
                    ),
                    launchMode = LaunchMode.NewClearTop,
                    isRoot = true
                ),
                target = NavigationTarget.Activity(HomeActivity::class.java)
            )
        }
    }
}
