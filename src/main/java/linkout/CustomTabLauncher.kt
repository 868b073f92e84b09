package linkout

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.res.ResourcesCompat
import color.ColorRes
import app.logging.Logger
import app.screen2.ApplicationStateProvider
import app.screen2.ComposeScreen

/**
 * Custom tab launcher class
 *
 * @param context application or activity context
 */
class CustomTabLauncher(
    private val context: Context,
    private val screenTrackingManager: ApplicationStateProvider,
) {
    /**
     * Launches a custom tab with the given url as content
     *
     * @param url           The url to show in the custom tab
     * @param packageName   The package name for the custom tab service implementation to use
     * @param trackableScreen Screen parameter, which, if tracking over Web is needed, can be provided,
     * should implement [ComposeScreen] interface
     */
    fun openCustomTab(url: String, packageName: String?, trackableScreen: ComposeScreen?) {
        // Binding is asynchronous: the tab opens only after the service connects, so if binding
        // fails nothing is launched.
        val connection: CustomTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                val serviceConnection: CustomTabsServiceConnection = this
                // newSession can return null; the builder still accepts it, but then no navigation
                // events arrive, no tracking happens and the connection is released after launch.
                val customTab: CustomTabsSession? = client.newSession(object : CustomTabsCallback() {
                    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                        // Tracking and unbinding here happen only when a screen was given.
                        if (trackableScreen == null) return
                        // TAB_SHOWN can fire again when the user returns to the tab, so the screen
                        // may be tracked more than once.
                        if (navigationEvent == CustomTabsCallback.TAB_SHOWN) {
                            screenTrackingManager.onScreenOwnerPushed(trackableScreen)
                            try {
                                // A repeated TAB_SHOWN unbinds an already released connection,
                                // which throws IllegalArgumentException; that is caught and
                                // logged.
                                context.unbindService(serviceConnection)
                            } catch (e: IllegalArgumentException) {
                                Logger.debug(e, "Unbind service failed - service not registered")
                            }
                        }
                    }
                })
                val parsedUri: Uri = Uri.parse(url)

                val builder = CustomTabsIntent.Builder(customTab).apply {
                    val toolbarColorInt: Int = ResourcesCompat.getColor(context.resources, ColorRes.toolbarColor, null)
                    val secondaryToolbarColorInt: Int =
                        ResourcesCompat.getColor(context.resources, ColorRes.secondaryToolbarColor, null)
                    setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(toolbarColorInt)
                            .setSecondaryToolbarColor(secondaryToolbarColorInt)
                            .build()
                    )
                    setShowTitle(true)
                }

                val customTabsIntent: CustomTabsIntent = builder.build().apply {
                    // Starting an activity from a non-Activity context without
                    // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added only then.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                customTabsIntent.launchUrl(context, parsedUri)
                if (trackableScreen == null || customTab == null) {
                    context.unbindService(serviceConnection)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // can't do anything
            }
        }

        CustomTabsClient.bindCustomTabsService(context, packageName, connection)
    }
}
