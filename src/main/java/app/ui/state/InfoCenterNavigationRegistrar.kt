package app.ui.state

import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import app.navigation.params.InformationCenterParams
import app.navigation.params.MoreAboutSearchParams

class InfoCenterNavigationRegistrar : NavigationEntry {

    override fun register(navigationGraph: NavigationRouter) {
        // The route matches the "infocenter" path and opens the sheet as a dialog fragment.
        // register also files the route under InformationCenterParams, so the sheet can be
        // opened by its params too; a later route for the same params class replaces this one.
        navigationGraph.register(
            Destination.ofLink(PathRule("infocenter")),
            NavigationTarget.ToDialogFragment(InfoCenterBottomSheet::class.java),
            ::mapInformationCenterDeeplinkToParams
        )

        // "More about search" is the ranking information dialog.
        navigationGraph.register(
            Destination.ofLink(PathRule("moreaboutsearch")),
            NavigationTarget.ToDialogFragment(RankingInfoDialog::class.java),
            ::mapMoreAboutSearchParams
        )
    }

    /**
     * The path segments after the route's own name ("infocenter") become the content ids, in the
     * same order.
     */
    fun mapInformationCenterDeeplinkToParams(parsedURL: ParsedURL) =
        InformationCenterParams(contentIds = parsedURL.pathSegments.drop(1))

    /**
     * Returns MoreAboutSearchParams itself, so nothing from the URL is used.
     */
    fun mapMoreAboutSearchParams(parsedURL: ParsedURL) = MoreAboutSearchParams
}
