package com.taltatia.zenrorix.navigation

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.res.ResourcesCompat
import com.taltatia.common.navigation.CustomTabsHelper
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.styles.R
import javax.inject.Inject

/**
 * A wrapper class for Chrome Custom Tabs in Android.
 */
class CustomTabs @Inject constructor(
    private val context: Context,
    private val screenTrackingManager: ScreenTrackingManager,
    private val customTabsHelper: CustomTabsHelper
) {

    companion object {
        /**
         * One shared screen record is pushed when the tab is shown and popped when it is hidden,
         * so screen tracking follows the tab's visibility.
         */
        private val trackableScreen = object : TrackableScreen {
            override val screenData: TrackableScreenData =
                screen("webview_linkout")
        }
    }

    /**
     * Shows the given url in the Chrome Custom Tabs. This implementation will
     * find the best package name to use.
     */
    fun show(url: String,
             packageName: String = customTabsHelper.getPackageNameToUse(context)) {
        // All launching happens inside the connection callback, so nothing opens if the service
        // never connects.
        CustomTabsClient.bindCustomTabsService(context, packageName,
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName,
                    client: CustomTabsClient) {

                    val callback = object : CustomTabsCallback() {
                        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                            when (navigationEvent) {
                                CustomTabsCallback.TAB_HIDDEN -> // this means the Custom Tab is
                                // moved to background.
                                    screenTrackingManager.popScreen(trackableScreen)
                                CustomTabsCallback.TAB_SHOWN -> // this means the Custom Tab
                                // is opened.
                                    screenTrackingManager.pushScreen(trackableScreen)
                            }
                        }
                    }

                    val uri = Uri.parse(url)
                    // The session attaches the callback above to this tab, which is how TAB_SHOWN
                    // and TAB_HIDDEN reach screen tracking.
                    val session = client.newSession(callback)
                    val intentBuilder = CustomTabsIntent.Builder(session)
                    intentBuilder.setToolbarColor(ResourcesCompat.getColor(context.getResources(), R.color.primary, /* theme= */null))
                    intentBuilder.setShowTitle(true)
                    val customTabsIntent = intentBuilder.build()
                    if (context !is Activity) {
                        // will be launched from other context such as application.
                        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    customTabsIntent.launchUrl(context, uri)
                    // The tab is launched, so the binding is not needed any more; the session keeps
                    // its callback without it.
                    context.unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName?) {}
            })
    }
}
