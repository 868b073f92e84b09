package app.deeplink

import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.ParsedURL

/**
 * The target of website links that stand for an app screen: the page behind the link names the
 * in-app deeplink it belongs to, and the app opens that one. Where the page names none, or can't be
 * read, or no destination takes its deeplink, [fallback] opens a screen derived from the link
 * itself.
 */
class SeoLinkRoute(
    resolver: DeepLinkResolver,
    fallback: suspend Scope.() -> Unit
) : NavigationTarget.ActionTarget({
    val appLink = resolver.resolveAppLink(parsedURL.buildUrl()).getOrNull()
    if (appLink == null || !navigationController.navigateToDeeplink(appLink)) {
        Scope(parsedURL, navigationController).fallback()
    }
}) {

    /**
     * What the fallback works with: the link that was opened and the navigator to go on with.
     */
    class Scope(val parsedUrl: ParsedURL, val navigator: Navigator)
}
