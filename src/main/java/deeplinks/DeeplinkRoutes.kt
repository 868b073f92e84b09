/*
 * Registers the app's general link routes: a catch-all to SplashActivity, plus routes to the DCL
 * dispatcher, the web viewer, search suggestions, interest settings, and the blog shown in
 * HomeActivity. Each route that carries data names a mapper, which turns the ParsedURL's path
 * segments and query into its params object. The interest settings route passes no params. The
 * blog and web mappers rebuild an https URL from the link and re-encode every query key and value.
 */
package deeplinks

import app.brochure9.DclId
import app.ui.urlEncode
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.deeplinks.dcl.DclDeeplinkDispatchActivity
import dcl.navigation.DclParams
import com.taltatia.zenrorix.interests.InterestsSettingsActivity
import com.taltatia.zenrorix.navigation.WebActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.searchsuggestions.SearchSuggestionsActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import com.taltatia.navigation.WebLink
import app.navigation.params.BlogParams
import app.navigation.params.BrochureSource
import app.navigation.params.SearchSuggestionsParams
import app.navigation.params.WebParams
import app.logging.Logger

class DeeplinkRoutes : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        with(navigationGraph) {
            // Any link opens the splash screen while the app is not initialized
            register(
                destination = Destination.ofLink(
                    PathRule(".*", regex = true) { !SplashActivity.isLoaded },
                    priority = 10
                ),
                target = NavigationTarget.ToActivity(SplashActivity::class.java)
            )

            // slot/... and dcl/... both map to the same params.
            register<DclParams>(
                destination = Destination.ofLink(PathRule("(slot|dcl)/(.*)", true)),
                target = NavigationTarget.ToActivity(DclDeeplinkDispatchActivity::class.java),
                launchParamsMapper = ::mapDclDeeplinkToParams
            )

            register<WebParams>(
                destination = Destination.ofLinks(
                    listOf(
                        PathRule("about"),
                        PathRule("privacy/policy"),
                        PathRule("terms"),
                        PathRule("linkout/(.*)", true),
                        PathRule("webview/(.*)", true)
                    )
                ),
                target = NavigationTarget.ToActivity(WebActivity::class.java),
                launchParamsMapper = ::mapWebDeeplinksToParams
            )

            register<SearchSuggestionsParams>(
                destination = Destination.ofLinks(
                    listOf(
                        PathRule("searchsuggestions"),
                        PathRule("searchsuggestions/(.*)", true)
                    )
                ),
                target = NavigationTarget.ToActivity(SearchSuggestionsActivity::class.java),
                launchParamsMapper = ::mapSearchSuggestionsDeeplinkToParams
            )

            register(
                destination = Destination.ofLink(PathRule("settings/interests")),
                target = NavigationTarget.ToActivity(InterestsSettingsActivity::class.java)
            )

            register<BlogParams>(
                destination = Destination.ofLinks(
                    listOf(
                        WebLink(
                            hosts = listOf("www.shop-one.example", "www.shop-two.example"),
                            link = "(insights|magazine)/(.*)",
                            isRegex = true
                        ),
                        PathRule("blog/(.*)", regex = true)
                    )
                ),
                target = NavigationTarget.ToActivity(HomeActivity::class.java),
                launchParamsMapper = ::mapBlogDeeplinkToParams
            )
        }
    }

    private fun mapBlogDeeplinkToParams(parsedUrl: ParsedURL): BlogParams {
        // Query pairs are re-encoded in the map's iteration order. With an empty query, no
        // question mark is added.
        val questionMark = if (parsedUrl.query.isNotEmpty()) "?" else ""
        val queryParams = parsedUrl.query.map { (k, v) -> "${k.urlEncode()}=${v.urlEncode()}" }.joinToString("&")
        return if (parsedUrl.isWebLink) {
            BlogParams("https://${parsedUrl.host}/${parsedUrl.path}$questionMark$queryParams")
        } else {
            val path = parsedUrl.pathSegments.subList(1, parsedUrl.pathSegments.size).joinToString("/")
            BlogParams("https://$path$questionMark$queryParams")
        }
    }

    private fun mapDclDeeplinkToParams(parsedUrl: ParsedURL): DclParams {
        // Segment 1 is the part after slot or dcl, and any further segments are ignored.
        val id = DclId(parsedUrl.pathSegments[1])
        val pageType = parsedUrl.query["pageType"]
        val sourceType = parsedUrl.query["sourceType"]
        // An unknown cameFrom name makes valueOf throw. The catch logs the value and leaves
        // cameFrom null, so the link still opens. A missing key gives null without logging.
        val cameFrom: BrochureSource? = try {
            parsedUrl.query["cameFrom"]?.let { value -> BrochureSource.valueOf(value) }
        } catch (e: Throwable) {
            Logger.error(e, "Unknown parameter value '${parsedUrl.query["cameFrom"]}' for 'cameFrom'")
            null
        }
        return DclParams(id, pageType, sourceType, cameFrom)
    }

    private fun mapSearchSuggestionsDeeplinkToParams(parsedUrl: ParsedURL): SearchSuggestionsParams {
        // searchsuggestions alone gives a null default query, while searchsuggestions/shoes gives
        // shoes.
        val defaultQuery = parsedUrl.pathSegments.getOrNull(1)
        return SearchSuggestionsParams(defaultQuery)
    }

    private fun mapWebDeeplinksToParams(parsedUrl: ParsedURL): WebParams {
        // Dispatch looks only at the first segment, so privacy/policy is handled by the privacy
        // case.
        return when (parsedUrl.pathSegments.first()) {
            "privacy" -> WebParams(WebParams.LinkType.PrivacyPolicy)
            "about" -> WebParams(WebParams.LinkType.About)
            "terms" -> WebParams(WebParams.LinkType.TermsAndConditions, anchor = parsedUrl.query["anchor"].orEmpty())
            else -> {
                val questionMark = if (parsedUrl.query.isNotEmpty()) "?" else ""
                val params = parsedUrl.query.map { (k, v) -> "${k.urlEncode()}=${v.urlEncode()}" }.joinToString("&")
                // Only linkout and webview reach this branch: webview opens as a Deeplink and
                // linkout as a Linkout.
                val linkType = if (parsedUrl.pathSegments.first() == "webview") WebParams.LinkType.Deeplink else WebParams.LinkType.Linkout
                val title = parsedUrl.pathSegments[1]
                val url = "https://${parsedUrl.pathSegments.subList(2, parsedUrl.pathSegments.size).joinToString("/")}$questionMark$params"
                WebParams(linkType, url, title)
            }
        }
    }
}
