package app.ui.state

import com.taltatia.navigation.Destination
import com.taltatia.navigation.EmptyLaunchParams
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import app.navigation.params.InformationCenterParams
import app.navigation.params.MoreAboutSearchParams

class InfoCenterNavigationRegistrar : NavigationEntry {

    override fun register(navigationGraph: NavigationRouter) {
        val informationCenterRoute = NavigationRouter.Route(
            Destination.fromPath(PathRule("infocenter")),
            ::mapInformationCenterDeeplinkToParams,
            NavigationTarget.DialogFragmentTarget(InfoCenterBottomSheet::class.java)
        )
        // The route matches the "infocenter" path and opens the sheet as a dialog fragment.
        navigationGraph.routes.add(informationCenterRoute)
        // Routes are also looked up by their params type, unless they take no params
        if (InformationCenterParams::class.java != EmptyLaunchParams::class.java) {
            // Only one route per params class is kept here, so a later assignment for the same
            // class replaces this one.
            navigationGraph.routesByParams[InformationCenterParams::class.java] = informationCenterRoute
        }

        val moreAboutSearchRoute = NavigationRouter.Route(
            Destination.fromPath(PathRule("moreaboutsearch")),
            ::mapMoreAboutSearchParams,
            NavigationTarget.DialogFragmentTarget(MoreAboutSearchBottomSheet::class.java)
        )
        navigationGraph.routes.add(moreAboutSearchRoute)
        if (MoreAboutSearchParams::class.java != EmptyLaunchParams::class.java) {
            navigationGraph.routesByParams[MoreAboutSearchParams::class.java] = moreAboutSearchRoute
        }
    }

    /**
     * Every path segment of the parsed URL becomes a content id, in the same order.
     */
    fun mapInformationCenterDeeplinkToParams(parsedURL: ParsedURL) =
        InformationCenterParams(contentIds = parsedURL.pathSegments)

    /**
     * Returns MoreAboutSearchParams itself, so nothing from the URL is used.
     */
    fun mapMoreAboutSearchParams(parsedURL: ParsedURL) = MoreAboutSearchParams
}
