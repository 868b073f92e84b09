/*
 * Registers the app's notification channels with the system when an instance is built, only on
 * Android 8.0 (API 26) and later, where channels exist; on older versions construction does
 * nothing. Three channels are always created, and a fourth for brochure downloads only when its
 * name and description strings are non-blank. The companion ids are what notifications must
 * reference to post into these channels.
 */
package com.taltatia.zenrorix.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.DeadSystemException

import com.taltatia.common.log.Hipster

import fr.taltatia.android.R

class NotificationChannels(private val context: Context) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The ticker channel is the only one with vibration off; all four keep lights off and
            // show a badge.
            val tickerChannel = NotificationChannel(
                CHANNEL_FAVORITES_ID,
                context.getString(R.string.ticker_notification_settings_label),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.ticker_notification_settings_description)
                setShowBadge(true)
                enableLights(false)
                enableVibration(false)
            }
            val crmChannel = NotificationChannel(
                CHANNEL_DEALS_ID,
                context.getString(R.string.crm_notification_settings_label),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.crm_notification_settings_description)
                setShowBadge(true)
                enableLights(false)
                enableVibration(true)
            }
            val offerNotificationChannel = NotificationChannel(
                CHANNEL_SHOPPING_LIST_ID,
                context.getString(R.string.offers_expiration_notification_settings_label),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.offers_expiration_notification_settings_description)
                setShowBadge(true)
                enableLights(false)
                enableVibration(true)
            }
            // A blank name or description skips this channel, and listOfNotNull below drops the
            // resulting null.
            val downloaderChannel = if (context.getString(R.string.downloader_channel_name).isNotBlank() && context.getString(
                    R.string.downloader_channel_description
                ).isNotBlank()
            ) {
                NotificationChannel(
                    CHANNEL_BROCHURE_DOWNLOADER_ID,
                    context.getString(R.string.downloader_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = context.getString(R.string.downloader_channel_description)
                    setShowBadge(true)
                    enableLights(false)
                    enableVibration(true)
                }
            } else {
                null
            }

            try {
                // Creating a channel whose id already exists updates its name and description
                // instead of adding a second one, so repeating this on later starts does not
                // duplicate channels.
                notificationManager.createNotificationChannels(listOfNotNull(tickerChannel, crmChannel, offerNotificationChannel, downloaderChannel))
            } catch (ex: DeadSystemException) {
                // the system process may already be gone; only log it
                Hipster.w(ex, "Could not create notification channels. App is probably closing.")
            }
        }
    }

    companion object {

        /**
         * Changing an id makes the system treat it as a new channel, so settings the user made for
         * the old id no longer apply.
         */
        const val CHANNEL_FAVORITES_ID = "ticker"
        const val CHANNEL_DEALS_ID = "crm"
        const val CHANNEL_SHOPPING_LIST_ID = "offer_notification"
        const val CHANNEL_BROCHURE_DOWNLOADER_ID: String = "brochure_downloader"
    }
}
