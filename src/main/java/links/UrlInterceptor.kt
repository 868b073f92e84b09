package links

import app.language4.AppConfig
import com.taltatia.navigation.Navigator

/**
 * Takes links clicked in web content that belong to the app: the app's own deeplinks and the web
 * links that a screen of the app is registered for open that screen instead of the web page.
 */
class UrlInterceptor(
    private val appConfig: AppConfig,
    private val navHost: Navigator,
) {

    /**
     * True when the link was opened in the app; the web view then does not load it.
     */
    fun handleUrl(url: String): Boolean {
        val isAppLink = url.startsWith("${appConfig.uriScheme}:") ||
            url.startsWith("https://") ||
            url.startsWith("http://")
        return isAppLink && navHost.navigateToDeeplink(url, allowInternalDestinations = false)
    }
}
