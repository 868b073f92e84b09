/*
 * Turns incoming push broadcasts into system notifications. onReceive drops filtered pushes, and
 * logs and tracks as invalid those without an "ll" extra, before handing the extras to
 * processBundle. processBundle calls goAsync and, on a coroutine, fetches a NotificationViewModel
 * from the repository, derives the campaign id, saves a push event, and, if notifications and the
 * channel are allowed, builds and posts the notification. Tapping it opens PushTrackingActivity
 * through a PendingIntent whose intent carries tracking extras plus the whole push bundle.
 * showFallbackNotification covers a broadcast with no extras, and only when the config enables it.
 */
package com.taltatia.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import com.taltatia.tracking.localytics.LocalyticsTracker
import pushfilter.PushFilter
import analytics.Analytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pushhandling.PushEventFactory
import org.json.JSONObject
import app.logging.Logger
import channels.ChannelRegistry
import notificationstore.NotificationStore
import notificationicons.IconProvider
import appconfig.AppConfig
import notificationdata.PushRepository
import notificationmodel.NotificationViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import intents.PendingIntentFlags

/**
 * A [BroadcastReceiver] that receives Localytics push messages.
 */
class LocalyticsGCMBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val pushRepository by inject<PushRepository>()
    private val localyticsTracker by inject<LocalyticsTracker>()
    private val analytics by inject<Analytics>()
    private val pushFilter by inject<PushFilter>()
    private val notificationStore by inject<NotificationStore>()
    private val channelRegistry by inject<ChannelRegistry>()
    private val appConfig by inject<AppConfig>()
    private val iconProvider by inject<IconProvider>()

    /**
     * True only when the app's notifications are enabled system-wide and the channel registry also
     * allows the view model's channel.
     */
    private fun isNotificationAllowed(notificationViewModel: NotificationViewModel,
                                      notificationManager: NotificationManagerCompat): Boolean {

        return notificationManager.areNotificationsEnabled() &&
                channelRegistry.isAllowed(notificationViewModel.channelId)
    }

    /**
     * Reads the "ll" extra as a JSON object and returns its integer "ca" field as text, so {"ca":
     * 42} gives "42". A missing extra, malformed JSON, or a missing or non-integer field all end
     * in the catch and yield "error" instead of an exception.
     */
    private fun parseCampaignId(extras: Bundle): String {
        return try {
            val iv = extras.getString("ll") ?: ""
            JSONObject(iv).getInt("ca").toString()
        } catch (expected: Throwable) {
            "error"
        }
    }

    private fun createTrackingIntent(context: Context,
                                     notificationViewModel: NotificationViewModel,
                                     campaignId: String): Intent {
        // These extras tell the tracking activity the start source and the notification's id, type
        // and campaign. The popup extra is added only when it is non-empty.
        return Intent(context, PushTrackingActivity::class.java).apply {
            putExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_APP_START_SOURCE", LOCALYTICS_SOURCE)
            putExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_ID", notificationViewModel.notificationId)
            putExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_TYPE", notificationViewModel.notificationType)
            putExtra("com.taltatia.zenrorix.tracking.AppStartExtras.EXTRA_NOTIFICATION_CAMPAIGN_ID", campaignId)
            if (!notificationViewModel.popup.isNullOrEmpty()) {
                putExtra("popup", notificationViewModel.popup)
            }
        }
    }

    private fun buildNotification(context: Context,
                                           data: Bundle,
                                           notificationViewModel: NotificationViewModel,
                                           campaignId: String): Notification {
        // putExtras copies the whole push bundle over the tracking extras, so a bundle key with
        // the same name replaces the value set above.
        val trackingIntent = createTrackingIntent(context, notificationViewModel, campaignId).putExtras(data)
        // The system notification id doubles as the request code, so each id gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras when an id is reused.
        val contentIntent = createPendingIntent(context, notificationViewModel.systemNotificationId, trackingIntent)
        Logger.log("Tracking intent: $trackingIntent")
        Logger.log("Content intent: $contentIntent")

        val text = notificationViewModel.text
        // An empty vibration pattern is paired with only sound and lights defaults, so no
        // vibration default is requested.
        val notificationBuilder = NotificationCompat.Builder(context, notificationViewModel.channelId)
            .setContentTitle(notificationViewModel.title)
            .setSmallIcon(iconProvider.smallIconRes)
            .setColor(
                ResourcesCompat.getColor(context.resources, iconProvider.colorRes, null)
            )
            .setLargeIcon(notificationViewModel.largeIcon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
            .setVibrate(LongArray(0))
            .setAutoCancel(true)

        // Content text is set only when the text is non-empty, while the big-text style is applied
        // either way.
        if (text.isNotEmpty()) notificationBuilder.setContentText(text)

        // With a big picture, BigPictureStyle replaces the big-text style and builds the wrapped
        // builder. Without one, the builder is built as is.
        return notificationViewModel.bigPicture?.let { image ->
            NotificationCompat.BigPictureStyle(notificationBuilder)
                .setBigContentTitle(notificationViewModel.title)
                .apply {
                    if (text.isNotEmpty()) setSummaryText(text)
                }
                .bigPicture(image)
                // The style is attached to a builder, so build() does not return null here
                .build()!!
        } ?: notificationBuilder.build()
    }

    private fun createPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        // The intent is marked mutable through PendingIntentFlags and combined with
        // FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntentFlags.withMutability(PendingIntent.FLAG_UPDATE_CURRENT, isMutable = true))
    }

    private fun bundleToMap(bundle: Bundle?): Map<String, Any?> {
        if (bundle == null) return emptyMap()
        // Used only for log output. A null bundle gives an empty map.
        return bundle.keySet().associateWith { bundle.get(it) }
    }

    private fun showFallbackNotification(context: Context, intent: Intent) {
        // If the tracker reports that it handled the push data itself, no fallback is shown.
        if (localyticsTracker.handlePushData(intent.extras)) return

        // A missing message falls back to a fixed text, and a blank message shows nothing.
        val message = intent.getStringExtra("message") ?: "Localytics Rapid Push Verification "
        if (message.isNotBlank()) {
            val contentIntent = createPendingIntent(context, 1, Intent(context, PushTrackingActivity::class.java))
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Fallback notifications always use id 0 on the "crm" channel, so each new one
            // replaces the previous one. setDefaults(-1) requests every default.
            notificationManager.notify(0, NotificationCompat.Builder(context, "crm")
                .setSmallIcon(iconProvider.smallIconRes)
                .setContentTitle(appConfig.appName)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setDefaults(-1)
                .setAutoCancel(true)
                .build())
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Filtered broadcasts are dropped before any logging or tracking.
        if (pushFilter.isFiltered(intent)) return

        // A push without "ll" is logged, reported and tracked as invalid, then ignored.
        if (!intent.hasExtra("ll")) {
            Logger.log("Notification content: ${bundleToMap(intent.extras)}")
            Logger.warn("Invalid notification received").send()
            val event = "invalid_notification_received"
            val reason = "Missing ll field"
            analytics.track(event, mapOf("reason" to reason))
            return
        }

        Logger.log("Showing notification ${bundleToMap(intent.extras)}")

        val extras = intent.extras
        // The fallback runs only when there are no extras at all and the config enables it.
        if (extras != null) {
            processBundle(context, extras)
        } else if (appConfig.isFallbackEnabled()) {
            showFallbackNotification(context, intent)
        }
    }

    private fun processBundle(context: Context, bundle: Bundle) {
        // The work runs in GlobalScope, so onReceive returns before the notification is fetched or
        // shown; goAsync keeps the broadcast alive until that work ends.
        val pendingResult = goAsync()
        GlobalScope.launch {
            // A null view model ends the coroutine with nothing stored or tracked. Completion
            // still finishes the pending result.
            val notificationViewModel = pushRepository.fetch(bundle) ?: return@launch

            val campaignId = parseCampaignId(bundle)

            val pushEvent = PushEventFactory.create(
                notificationViewModel.notificationId,
                notificationViewModel.notificationType,
                campaignId
            )

            // The event is saved before the permission check, so it is stored even when display is
            // then blocked.
            notificationStore.save(pushEvent)

            analytics.track("notification_received")

            val notificationManager = NotificationManagerCompat.from(context)
            // A SecurityException from notify is caught and tracked with the campaign id. The
            // disabled branch tracks no campaign id.
            if (this@LocalyticsGCMBroadcastReceiver.isNotificationAllowed(notificationViewModel,
                    notificationManager)) {
                val notification = buildNotification(context, bundle, notificationViewModel, campaignId)
                try {
                    notificationManager.notify(notificationViewModel.systemNotificationId, notification)
                    analytics.track("notification_displayed", mapOf("campaignId" to campaignId))
                } catch (e: SecurityException) {
                    analytics.track("notification_not_displayed", mapOf("reason" to "exception", "campaignId" to campaignId))
                    Logger.error(e, "Could not show notification $notificationViewModel").send()
                }
            } else {
                analytics.track("notification_not_displayed", mapOf("reason" to "disabled"))
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }

    companion object {
        private const val LOCALYTICS_SOURCE = "LocalyticsRemoteNotification"
    }
}
