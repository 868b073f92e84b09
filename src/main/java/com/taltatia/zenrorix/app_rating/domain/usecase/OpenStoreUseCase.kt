/*
 * Opens this app's store listing. It asks the package manager which activities can handle the
 * market intent, picks the preferred store's activity and pins the intent to it, or opens the
 * store web page when no matching store is installed. StoreIntentProvider builds both intents from
 * the application id, and ComponentProvider turns a resolved activity into an explicit component.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri

import com.taltatia.common.app.ApplicationInfo

class OpenStoreUseCase(
    private val context: Context,
    private val applicationInfo: ApplicationInfo,
    private val storeIntentProvider: StoreIntentProvider,
    private val componentProvider: ComponentProvider
) {

    fun run() {
        // Any version string containing "H" counts as this build flavour; for example "5.2H" tries
        // PACKAGE_NAME_HUAWEI_STORE before the Play Store.
        val isHuaweiBuild = applicationInfo.version.contains("H")
        val intent = storeIntentProvider.marketIntent
        // With no query flags the list may be empty, and then every lookup below yields null.
        val storeActivities = context.packageManager.queryIntentActivities(intent, 0)

        // The elvis chain falls back to the Play Store package when the flavour check fails or the
        // preferred store is not installed.
        val appComponentName = if (isHuaweiBuild) {
            storeActivities.firstOrNull(::isHuaweiStore)?.componentName()
        } else {
            null
        } ?: storeActivities.firstOrNull(::isPlayStore)?.componentName()

        val nextIntent = if (appComponentName != null) {
            // Mutating the intent is contained because marketIntent builds a new Intent on each
            // access.
            intent.apply { component = appComponentName }
        } else {
            storeIntentProvider.playstoreWebsiteIntent
        }

        // FLAG_ACTIVITY_NEW_TASK, added by the provider, lets this start from a non-Activity
        // context.
        context.startActivity(nextIntent)
    }

    private fun ResolveInfo.componentName(): ComponentName {
        return componentProvider.get(activityInfo)
    }

    private fun isHuaweiStore(resolveInfo: ResolveInfo): Boolean {
        return resolveInfo.activityInfo.applicationInfo.packageName == PACKAGE_NAME_HUAWEI_STORE
    }

    private fun isPlayStore(resolveInfo: ResolveInfo): Boolean {
        return resolveInfo.activityInfo.applicationInfo.packageName == PACKAGE_NAME_PLAYSTORE
    }

    class ComponentProvider {
        /**
         * Builds an explicit component from the owning package and the activity class name.
         */
        fun get(activityInfo: ActivityInfo): ComponentName {
            return ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
        }
    }

    class StoreIntentProvider(
        applicationInfo: ApplicationInfo
    ) {

        /**
         * Both URIs are parsed once, at construction, from the application id.
         */
        private val marketUri: Uri = Uri.parse(MARKET_URI_PREFIX + applicationInfo.applicationId)
        private val playstoreWebsiteUri: Uri = Uri.parse(PLAYSTORE_URL_PREFIX + applicationInfo.applicationId)

        private fun get(uri: Uri): Intent {
            return Intent(Intent.ACTION_VIEW, uri).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        val marketIntent get() = get(marketUri)
        val playstoreWebsiteIntent get() = get(playstoreWebsiteUri)

        companion object {
            //region ---- companion ----
            const val MARKET_URI_PREFIX = "market://details?id="
            const val PLAYSTORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="
        }

        //endregion
    }

    companion object {
        //region ---- companion ----
        const val PACKAGE_NAME_PLAYSTORE = "com.android.vending"
        const val PACKAGE_NAME_HUAWEI_STORE = "com.huawei.appmarket"

        //endregion
    }
}
