/*
 * Registers a "customtab" deep-link destination whose query maps into LinkoutParams and whose
 * action opens the url. Only http and https urls are opened. A custom tab via CustomTabLauncher is
 * used when a custom tabs provider package is found; otherwise a plain ACTION_VIEW intent is sent.
 * A tracking screen is passed to the launcher only when the params ask for it.
 */
package linkout

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import com.taltatia.navigation.Destination
import com.taltatia.navigation.EmptyLaunchParams
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import app.logging.Logger
import app.screen2.ApplicationStateProvider
import java.util.Locale

/**
 * Navigation entry for custom tab api
 */
class LinkoutNavigation(
    private val screenTrackingManager: ApplicationStateProvider,
) : NavigationEntry {
    override fun register(navigationGraph: com.taltatia.navigation.NavigationRouter) {
        val destination = Destination.ofLink(
            PathRule("customtab"),
        )
        val regionMapper = ::mapLinkoutDeeplinkToParams
        val regionTarget = NavigationTarget.ActionTarget {
            // A null result means no custom tabs provider was found, which selects the ACTION_VIEW
            // fallback below.
            val packageName = CustomTabsClient.getPackageName(context, null)
            // The cast relies on this spec's mapper having built the params; any other params type
            // throws ClassCastException here.
            val params = launchParams as LinkoutParams
            val contextWithMaybeActivity = activity ?: context
            // The scheme check runs before both paths, so an empty url from the mapper (no scheme)
            // is logged and dropped rather than launched.
            if (!isWebUrl(params.url)) {
                Logger.error(IllegalArgumentException("Unsupported linkout url scheme"), "Could not open linkout").log()
            } else if (packageName != null) {
                val customTabLauncher = CustomTabLauncher(contextWithMaybeActivity, screenTrackingManager)
                val trackableScreen = if (params.isEnableScreenTracking()) {
                    WebViewLinkoutScreen()
                } else {
                    null
                }
                customTabLauncher.openCustomTab(params.url, packageName, trackableScreen)
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(params.url))
                    if (activity == null) {
                        // if we do not have an activity, we should put an intent flag to make it start successfully
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    contextWithMaybeActivity.startActivity(intent)
                } catch (e: Throwable) {
                    // Catching Throwable also covers the case where no installed app can handle
                    // the url, which is logged instead of crashing the navigation.
                    Logger.error(e, "Could not open linkout").log()
                }
            }
        }

        // add a destination to a navigation graph
        val launchSpec = NavigationRouter.LaunchParamsSpec(
            destination = destination,
            launchParamsMapper = regionMapper,
            target = regionTarget,
        )
        navigationGraph.launchSpecs += launchSpec
        // check for an empty params with same type parameters
        if (LinkoutParams::class.java != EmptyLaunchParams::class.java) {
            // Indexing by params class lets navigation started from a LinkoutParams instance find
            // this same spec.
            navigationGraph.specsByParamsClass[LinkoutParams::class.java] = launchSpec
        }

    }

    private fun isWebUrl(url: String): Boolean {
        // Locale.ROOT keeps the lowercasing independent of device locale, so "HTTPS" matches
        // "https".
        val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
        return scheme == "http" || scheme == "https"
    }

    /**
     * A missing url becomes "", which isWebUrl rejects; the tracking flag is true only for "true"
     * in any case, so "TRUE" gives true and "1" gives false.
     */
    private fun mapLinkoutDeeplinkToParams(
        parsedURL: ParsedURL,
    ) = LinkoutParams(
        parsedURL.query["url"] ?: "",
        parsedURL.query["enableScreenTracking"]?.lowercase(Locale.ROOT) == "true",
    )
}
