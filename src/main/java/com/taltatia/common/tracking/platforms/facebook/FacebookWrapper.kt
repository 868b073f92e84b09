package com.taltatia.common.tracking.platforms.facebook

import android.content.Context
import com.taltatia.common.gdpr.BaseSdk
import com.facebook.applinks.AppLinkData

/**
 * Keeps the Facebook SDK calls behind one interface, next to the BaseSdk opt-in methods.
 */
interface FacebookWrapper: BaseSdk {
    /**
     * registers an action that app was opened
     */
    fun activateApp()

    /**
     * Fetches deferred app link data if the user opted in
     */
    fun fetchDeferredAppLinkData(context: Context, handler: AppLinkData.CompletionHandler)
}
