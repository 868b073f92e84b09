/*
 * Gates the Facebook SDK behind a consent flag stored in app settings. Opting in or out writes the
 * flag and then reconfigures automatic event logging, advertiser ID collection and limited data
 * usage to match. App activation and deferred app link fetching run only while the flag is set;
 * otherwise they do nothing and the handler is never called.
 */
package com.taltatia.common.tracking.platforms.facebook

import android.app.Application
import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.settings.AppSettings
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.facebook.appevents.AppEventsLogger

@ApplicationScope
class FacebookWrapperImpl(private val context: Context, private val appSettings: AppSettings): FacebookWrapper {

    private fun process(isAllowed: Boolean) {
        appSettings.tracking.thirdParty.isFacebookEnabled = isAllowed
        FacebookSdk.setAutoLogAppEventsEnabled(isAllowed)
        FacebookSdk.setAdvertiserIDCollectionEnabled(isAllowed)
        // Inverted: limiting event and data usage is switched on when tracking is not allowed.
        FacebookSdk.setLimitEventAndDataUsage(context, !isAllowed)
    }

    override fun isOptedIn(): Boolean {
        return appSettings.tracking.thirdParty.isFacebookEnabled
    }

    override fun optIn() {
        appSettings.tracking.thirdParty.isFacebookEnabled = true
        process(isAllowed = true)
    }

    override fun optOut() {
        appSettings.tracking.thirdParty.isFacebookEnabled = false
        process(isAllowed = false)
    }

    /**
     * registers an action that app was opened
     */
    override fun activateApp() {
        if (isOptedIn()) {
            AppEventsLogger.activateApp(context.applicationContext as Application)
        }
    }

    override fun fetchDeferredAppLinkData(context: Context, handler: AppLinkData.CompletionHandler) {
        if (isOptedIn()) {
            AppLinkData.fetchDeferredAppLinkData(context, handler)
        }
    }
}
