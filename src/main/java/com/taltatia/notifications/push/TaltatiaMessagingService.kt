package com.taltatia.notifications.push

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.taltatia.settings.toMap
import kotlinx.coroutines.runBlocking
import app.logging.LogFormatter
import app.logging.Logger
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.push.AdjustPushTokenSender
import app.push.BrazeNotificationTracker
import app.push.token.TokenResultSource
import tracking.TrackingRepository

class TaltatiaMessagingService : FirebaseMessagingService() {

    private val pushRepository : TokenResultSource by inject()
    private val notificationRepository : BrazeNotificationTracker by inject()
    private val tokenRepository : AdjustPushTokenSender by inject()
    private val trackingRepository : TrackingRepository by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The Braze handler runs only when notifications are enabled; otherwise the message is
        // just logged. runBlocking holds this callback's thread until the check returns.
        if (runBlocking{ trackingRepository.isNotificationEnabled() }
            && BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            Logger.log("Braze got message: ${remoteMessage.toIntent().extras}")

            // A missing extras bundle or "extra" key becomes an empty JSON object, so the lookups
            // below yield null.
            val extrasString = remoteMessage.toIntent()?.extras?.getString("extra") ?: "{}"
            val extras = JSONObject(extrasString).toMap()

            // let is used without a null check, so tracking always runs, even when some ids are
            // null.
            extras["notification_id"].let { notificationId ->
                extras["notification_type"].let { notificationType ->
                    extras["campaign_id"].let { campaignId ->
                        val props = remoteMessage.toIntent().extras?.getString("ab_nc") ?: "crm"
                        notificationRepository.trackNotificationReceived(
                            notificationId = notificationId,
                            notificationType = notificationType,
                            campaignId = campaignId,
                            notificationChannelId = props,
                            extras = extras
                        )
                    }
                }
            }
        } else {
            Logger.log("Got message: ${remoteMessage.toIntent().extras}")
        }
    }

    override fun onNewToken(token : String) {
        // While DISABLED is set, a new token is neither logged nor sent.
        if (DISABLED)
            return

        Logger.log("New push token: " + LogFormatter.format(token))
        tokenRepository.sendPushToken(token)
        // Blocks until the token result is fetched, and only after sendPushToken has been called
        // with the new token.
        runBlocking {
            pushRepository.getFcmTokenResult()
        }
    }

    companion object {
        private var DISABLED = false
    }
}
