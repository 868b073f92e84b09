/*
 * Collects string constants in an interface companion: labels for how the app was started, used
 * for start tracking, plus keys for data carried with a notification.
 */
package com.taltatia.zenrorix.tracking

interface AppStartSources {
    companion object {
        /* reason to app start tracking */
        const val DIRECT = "Direct"
        const val DEEPLINK = "Deeplink"
        const val APP_SHORTCUT = "AppShortcut"
        const val APP_SHORTCUT_SHOPPINGLIST = "ShoppingListShortcut"
        const val APP_SHORTCUT_FAVORITES = "FavoritesShortcut"
        const val APP_INDEXING = "GoogleAppIndexing"
        const val LOCALYTICS = "LocalyticsRemoteNotification"

        const val BOT = "GoogleBot"

        const val FAVORITE_NOTIFICATION = "FavoriteRemoteNotification"
        /**
         * These are keys for values passed with a notification rather than start labels; the last
         * one is prefixed with the package name.
         */
        const val EXTRA_NOTIFICATION_ID = "notificationId"
        const val EXTRA_NOTIFICATION_TYPE = "notificationType"
        const val EXTRA_NOTIFICATION_APP_START_SOURCE = "com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE"


    }
}
