package app.storeintent

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.language4.ApplicationInfo

/**
 * Opens the app's page in the app store, to rate or update the app. The store app is used when it
 * is installed; otherwise the store's web page opens in a browser.
 */
class StoreIntentLauncher(
    private val context: Context,
    private val appInfo: ApplicationInfo,
    private val storeIntentProvider: StoreIntentProvider,
    private val componentProvider: ComponentProvider,
) {

    fun launchStore() {
        val storeIntent = storeIntentProvider.storeIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val component = componentProvider.storeComponent(context, storeIntent)
        try {
            if (component != null) {
                context.startActivity(storeIntent.setComponent(component))
            } else {
                context.startActivity(storeIntentProvider.webIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: ActivityNotFoundException) {
            context.startActivity(storeIntentProvider.webIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * The store links of this app's package.
     */
    class StoreIntentProvider(private val applicationInfo: ApplicationInfo) {

        fun storeIntent(): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${applicationInfo.packageName.value}"))

        fun webIntent(): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${applicationInfo.packageName.value}"))
    }

    /**
     * Finds the store app that takes the store link: the Play Store when it is installed, else
     * the first app that takes it, else none.
     */
    class ComponentProvider {

        fun storeComponent(context: Context, storeIntent: Intent): ComponentName? {
            val activities = context.packageManager.queryIntentActivities(storeIntent, 0)
            val activity = activities.firstOrNull { it.activityInfo.packageName == PLAY_STORE_PACKAGE }
                ?: activities.firstOrNull()
                ?: return null
            return ComponentName(activity.activityInfo.packageName, activity.activityInfo.name)
        }

        private companion object {
            const val PLAY_STORE_PACKAGE = "com.android.vending"
        }
    }
}
