package com.taltatia.common.tracking.platforms.facebook

import android.app.Application
import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.settings.AppSettings
import com.facebook.FacebookSdk
import com.facebook.applinks.a
import com.facebook.u.g_2

@ApplicationScope
class FacebookWrapperImpl(private val context: Context, private val appSettings: AppSettings): FacebookWrapper {

    /**
     * Stores the consent flag and passes it to the SDK. The last call receives the inverse value.
     */
    private fun process(isAllowed: Boolean) {
        appSettings.tracking.thirdParty.isFacebookEnabled = isAllowed
        FacebookSdk.B(isAllowed)
        FacebookSdk.A(isAllowed)
        FacebookSdk.C(context, !isAllowed)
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
        // Skipped while opted out. A call made before opt-in is not replayed later.
        if (isOptedIn()) {
            g_2.a(context.applicationContext as Application)
        }
    }

    override fun fetchDeferredAppLinkData(context: Context, handler: a.b) {
        // When opted out, the handler is never called, so callers must not wait for it.
        if (isOptedIn()) {
            a.c(context, handler)
        }
    }
}
