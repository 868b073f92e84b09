package deeplinks

import com.taltatia.zenrorix.privacy.screen.PrivacyAfterOnboardingActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.EmptyLaunchParams
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import app.navigation.params.PrivacyOptionsParams

class PrivacyNavigationProvider : NavigationEntry {

    override fun registerDestinations(navigationGraph: NavigationRouter) {
        // Both links open the same activity; the path decides which option type is passed.
        val destination = Destination.ofLinks(
            listOf(
                PathRule("privacy/more"),
                PathRule("privacy/personalize"),
            )
        )
        val route = NavigationRouter.Route(
            destination,
            ::mapPrivacyToParams,
            NavigationTarget.ActivityTarget(PrivacyAfterOnboardingActivity::class.java),
        )
        // The same route object goes into the general list and, when allowed, into the by-params
        // map.
        navigationGraph.routes.add(route)
        // the empty params type is not registered for lookup by its params class
        if (PrivacyOptionsParams::class.java != EmptyLaunchParams::class.java) {
            navigationGraph.routesByParams[PrivacyOptionsParams::class.java] = route
        }
    }

    private fun mapPrivacyToParams(parsedURL: ParsedURL): PrivacyOptionsParams {
        // Index 1 is the segment after "privacy" in the registered rules, e.g. "privacy/more"
        // gives "more".
        return when (parsedURL.pathSegments.getOrNull(1)) {
            "more" -> {
                PrivacyOptionsParams(type = PrivacyOptionsParams.PrivacyOptionType.MoreMenu)
            }

            "personalize" -> {
                PrivacyOptionsParams(type = PrivacyOptionsParams.PrivacyOptionType.Personalize)
            }

            else -> TODO()
        }
    }
}
