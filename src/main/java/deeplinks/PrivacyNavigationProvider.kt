/*
 * Registers two privacy link paths with the navigation router, sends both to one activity, and
 * turns each parsed URL into options params chosen by its second path segment.
 */
package deeplinks

import com.taltatia.zenrorix.privacy.screen.PrivacyAfterOnboardingActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import app.navigation.params.PrivacyOptionsParams

class PrivacyNavigationProvider : NavigationEntry {

    override fun register(navigationGraph: NavigationRouter) {
        // Both rules share one destination, so either path resolves to the same activity target
        // and the same mapper.
        val destination = Destination.ofLinks(
            listOf(
                PathRule("privacy/more"),
                PathRule("privacy/personalize"),
            )
        )
        // The spec goes into the general list and, when allowed, into the by-params map (the
        // empty params type is not registered for lookup by its params class).
        navigationGraph.register(
            destination,
            NavigationTarget.ToActivity(PrivacyAfterOnboardingActivity::class.java),
            ::mapPrivacyToParams,
        )
    }

    /**
     * Reads the segment at index 1, so "privacy/more" maps to the MoreMenu type and
     * "privacy/personalize" maps to Personalize; a missing segment gives null from getOrNull and
     * falls to the else branch.
     */
    private fun mapPrivacyToParams(parsedURL: ParsedURL): PrivacyOptionsParams {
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
