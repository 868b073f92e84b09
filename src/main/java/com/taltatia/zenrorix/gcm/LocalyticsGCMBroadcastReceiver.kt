package com.taltatia.zenrorix.gcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.notifications.PushTrackingActivity
import com.localytics.android.Localytics
import fr.taltatia.android.R
import javax.inject.Inject

class LocalyticsGCMBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var controller: LocalyticsNotificationController

    /**
     * Constructs the [Intent] that will fire when a User clicks the notification.
     *
     * @param context           The context with which to build the [Intent].
     * @param notificationViewModel The [NotificationViewModel]
     * @return The constructed [Intent].
     */
    private fun getClickIntent(context: Context, notificationViewModel: NotificationViewModel): Intent {
        return Intent(context, PushTrackingActivity::class.java).apply {
            putExtra("com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE",
                    "LocalyticsRemoteNotification")

            putExtra("notificationId", notificationViewModel.notificationId)
            putExtra("notificationType", notificationViewModel.notificationType)
            // An absent or empty popup leaves the extra out instead of storing null or "".
            if (!notificationViewModel.popup.isNullOrEmpty())
                putExtra("popup", notificationViewModel.popup)
        }
    }

    /**
     * Makes an [Notification] from a [NotificationViewModel].
     *
     * @param context The application's [Context].
     * @param notificationViewModel gathers all data needed to construct the Notification
     * @return The notification to be displayed.
     */
    @VisibleForTesting
    internal fun getNotification(context: Context,
                                 data: Bundle,
                                 notificationViewModel: NotificationViewModel): Notification {

        // The whole push payload is copied after the fixed extras, so a payload key with the same
        // name, such as "popup", overwrites the value set in getClickIntent.
        val trackingIntent = getClickIntent(context, notificationViewModel).putExtras(data)
        val contentIntent = getPendingIntent(context, notificationViewModel.requestCode, trackingIntent)

        Hipster.d("Tracking intent: $trackingIntent")
        Hipster.d("Content intent: $contentIntent")

        val message = notificationViewModel.message
        val builder = NotificationCompat.Builder(context, notificationViewModel.channelId).apply {
            setContentTitle(notificationViewModel.title)
            setSmallIcon(R.drawable.ic_stat_logo)
            color = ResourcesCompat.getColor(context.resources, com.taltatia.styles.R.color.primary, null)
            setLargeIcon(notificationViewModel.icon)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setContentIntent(contentIntent)

            setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS)
            // An empty pattern, with only sound and lights as defaults, keeps the notification
            // from vibrating.
            setVibrate(LongArray(0))
            setAutoCancel(true)

            if (message.isNotEmpty()) {
                setContentText(message)
            }
        }

        // With a rich image, the big picture style replaces the big text style set above, and the
        // message then appears as summary text.
        return if (notificationViewModel.richImage != null) {
            NotificationCompat.BigPictureStyle(builder).run {
                setBigContentTitle(notificationViewModel.title)
                if (message.isNotEmpty()) {
                    setSummaryText(message)
                }
                bigPicture(notificationViewModel.richImage)
                build()!!
            }
        } else {
            builder.build()
        }
    }

    /**
     * Helper wrapper for creating a PendingIntent.
     *
     * @param context     The container to fire the [Intent] in.
     * @param requestCode A PendingIntent can be thought of as a hung Intent, we use the request code to guarantee uniqueness.
     * @param intent      The [Intent] we would like to have fired.
     * @return the created PendingIntent
     */
    private fun getPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        // Extras are not part of intent matching, so pushes sharing a request code share one
        // PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun lazyInject(context: Context) {
        // The system creates the receiver, so injection happens here; the check skips it when
        // controller is already set, for example by a test.
        if (!this::controller.isInitialized) {
            AppDependencyInjection.getComponent(context).inject(this)
        }
    }

    /**
     * Displays a notification with the intent's message if Localytics does not display the push itself.
     */
    private fun showNotification(context: Context, intent: Intent) {
        // Display a notification for Rapid Push verification
        if (!Localytics.displayPushNotification(intent.extras)) {
            // The fallback text is non-empty, so the check below only skips a "message" extra that
            // is present but empty.
            val message = intent.getStringExtra("message") ?: "Localytics Rapid Push Verification "
            if (!TextUtils.isEmpty(message)) {
                val pendingIntent = getPendingIntent(context, 1, Intent(context, PushTrackingActivity::class.java))

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationCompat.Builder(context, "crm").apply {
                    setSmallIcon(R.drawable.ic_stat_logo)
                    setContentTitle(context.getString(com.taltatia.common.R.string.app_name))
                    setContentText(message)

                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(message)
                    setStyle(bigTextStyle)

                    setContentIntent(pendingIntent)
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    setAutoCancel(true)
                }
                // The fixed id 0 makes each such notification replace the previous one.
                notificationManager.notify(0, builder.build())
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // We only interact with Localytics pushes.
        if (!intent.hasExtra("ll")) {
            // Broadcasts without the "ll" extra are not Localytics pushes and are left alone.
            return
        }

        Hipster.d("Showing notification ${intent.extras}")

        lazyInject(context)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        intent.extras?.let { data ->
            controller.processNotification(data) { notificationViewModel ->

                val notification = getNotification(context, data, notificationViewModel)

                try {
                    // The request code doubles as notification id, so a later push with the same
                    // "ca" value replaces the one already shown. A SecurityException is only
                    // logged, so the broadcast still finishes.
                    notificationManager.notify(notificationViewModel.requestCode, notification)
                } catch (e: SecurityException) {
                    Hipster.e(e, "Could not show notification $notification").send()
                }
            }
        }
    }
}
