/*
 * Handles an intent that opened the app from a push notification. It sends a generic opened event
 * when the intent carries a notification id, and always hands the intent to Localytics.
 */
package com.taltatia.zenrorix.tracking

import android.content.Intent

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.PushNotificationOpened
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker

/**
 * Use case to track the start of activities from a notification. Sends a generic event and a specific event
 * for Localytics.
 */
class TrackNotificationOpenedUseCase(
        private val trackingEventNotifier: TrackingEventNotifier,
        private val localyticsTracker: LocalyticsTracker
) {

    fun run(intent: Intent) {

        // A missing extra yields null for either value.
        val notificationId = intent.getStringExtra("notificationId")
        val notificationType = intent.getStringExtra("notificationType")

        Hipster.d("run $notificationId:$notificationType")

        // The generic event is sent only when notificationId is present, while notificationType
        // may still be null.
        notificationId?.let { trackingEventNotifier.notifyEvent(PushNotificationOpened(it, notificationType)) }

        Hipster.d("Tracking to Localytics")
        Hipster.d("Intent $intent")
        Hipster.d("With extras ${intent.extras}")
        // This runs whether or not the generic event was sent.
        localyticsTracker.handlePushNotificationOpened(intent)
    }
}
