package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.taltatia.navigation.Navigator

/**
 * Opens a link for the user: a link that a screen of the app takes is opened there, any other in a
 * Custom Tab of the browser.
 */
class NavigationEventSource(
    private val context: Context,
    private val navHost: Navigator,
) {

    /**
     * openExternally skips the app's own screens and goes straight to the browser. onFailure runs
     * when no browser can show the link.
     */
    fun openUrl(url: String, openExternally: Boolean = false, onFailure: (() -> Unit)? = null) {
        if (!openExternally && navHost.navigateToDeeplink(url, allowInternalDestinations = false)) {
            return
        }
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            onFailure?.invoke()
        }
    }
}
