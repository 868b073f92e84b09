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
    override fun registerRoutes(navigationGraph: NavigationRouter) {
        with(navigationGraph) {
            // Any link opens the splash screen while the app is not initialized
            register(
                link = Destination.ofLink(
                    PathRule(".*", isRegex = true) { !SplashActivity.isAppInitialized() },
                    isRoot = false,
                    priority = 10
                ),
                target = NavigationTarget.Activity(SplashActivity::class.java)
            )

            register<DclParams>(
                link = Destination.ofLink(PathRule("(slot|dcl)/(.*)", true), isRoot = false),
                target = NavigationTarget.Activity(DclDeeplinkDispatchActivity::class.java),
                buildParams = ::mapDclDeeplinkToParams
            )

            register<WebParams>(
                link = Destination.ofLinks(
                    listOf(
                        PathRule("about"),
                        PathRule("privacy/policy"),
                        PathRule("terms"),
                        PathRule("linkout/(.*)", true),
                        PathRule("webview/(.*)", true)
                    )
                ),
                target = NavigationTarget.Activity(WebActivity::class.java),
                buildParams = ::mapWebDeeplinksToParams
            )

            register<SearchSuggestionsParams>(
                link = Destination.ofLinks(
                    listOf(
                        PathRule("searchsuggestions"),
                        PathRule("searchsuggestions/(.*)", true)
                    )
                ),
                target = NavigationTarget.Activity(SearchSuggestionsActivity::class.java),
                buildParams = ::mapSearchSuggestionsDeeplinkToParams
            )

            register(
                link = Destination.ofLink(PathRule("settings/interests")),
                target = NavigationTarget.Activity(InterestsSettingsActivity::class.java)
            )

            register<BlogParams>(
                link = Destination.ofLinks(
                    listOf(
                        WebLink(
                            hosts = listOf("www.shop-one.example", "www.shop-two.example"),
                            pathPattern = "(insights|magazine)/(.*)",
                            isRegex = true
                        ),
                        PathRule("blog/(.*)", isRegex = true)
                    )
                ),
                target = NavigationTarget.Activity(HomeActivity::class.java),
                buildParams = ::mapBlogDeeplinkToParams
            )
        }
    }

    private fun mapBlogDeeplinkToParams(parsedUrl: ParsedURL): BlogParams {
        val questionMark = if (parsedUrl.query.isNotEmpty()) "?" else ""
        val queryParams = parsedUrl.query.map { (k, v) -> "${urlEncode(k)}=${urlEncode(v)}" }.joinToString("&")
        return if (parsedUrl.isWebLink) {
            BlogParams("https://${parsedUrl.host}/${parsedUrl.path}$questionMark$queryParams")
        } else {
            val path = parsedUrl.pathSegments.subList(1, parsedUrl.pathSegments.size).joinToString("/")
            BlogParams("https://$path$questionMark$queryParams")
        }
    }

    private fun mapDclDeeplinkToParams(parsedUrl: ParsedURL): DclParams {
        val id = DclId(parsedUrl.pathSegments[1])
        val pageType = parsedUrl.query["pageType"]
        val sourceType = parsedUrl.query["sourceType"]
        val cameFrom: BrochureSource? = try {
            parsedUrl.query["cameFrom"]?.let { value -> BrochureSource.valueOf(value) }
        } catch (e: Throwable) {
            Logger.error(e, "Unknown parameter value '${parsedUrl.query["cameFrom"]}' for 'cameFrom'")
            null
        }
        return DclParams(id, pageType, sourceType, cameFrom)
    }

    private fun mapSearchSuggestionsDeeplinkToParams(parsedUrl: ParsedURL): SearchSuggestionsParams {
        val defaultQuery = parsedUrl.pathSegments.getOrNull(1)
        return SearchSuggestionsParams(defaultQuery)
    }

    private fun mapWebDeeplinksToParams(parsedUrl: ParsedURL): WebParams {
        return when (parsedUrl.pathSegments.first()) {
            "privacy" -> WebParams(WebParams.LinkType.PrivacyPolicy)
            "about" -> WebParams(WebParams.LinkType.About)
            "terms" -> WebParams(WebParams.LinkType.TermsAndConditions, anchorTag = parsedUrl.query["anchor"].orEmpty())
            else -> {
                val questionMark = if (parsedUrl.query.isNotEmpty()) "?" else ""
                val params = parsedUrl.query.map { (k, v) -> "${urlEncode(k)}=${urlEncode(v)}" }.joinToString("&")
                val linkType = if (parsedUrl.pathSegments.first() == "webview") WebParams.LinkType.Deeplink else WebParams.LinkType.Linkout
                val title = parsedUrl.pathSegments[1]
                val url = "https://${parsedUrl.pathSegments.subList(2, parsedUrl.pathSegments.size).joinToString("/")}$questionMark$params"
                WebParams(linkType, url, title)
            }
        }
    }
}
