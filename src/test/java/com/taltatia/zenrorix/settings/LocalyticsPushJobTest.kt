package com.taltatia.zenrorix.settings

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import androidx.core.os.bundleOf
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.notifications.PushTrackingActivity
import com.taltatia.zenrorix.tracking.events.PushNotificationOpened
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: push, the Localytics half. A Localytics push broadcast as Google Play services delivers it
 * shows a notification; opening it runs PushTrackingActivity, which tracks the opening and hands
 * the push's deep link (here a brochure) to Localytics.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocalyticsPushJobTest {

    @Test
    fun aLocalyticsPushShowsANotificationWhoseOpeningIsTrackedAndHandsOnItsLink() {
        val home = Screens.home()
        shadowOf(home.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val opened = AppDependencyInjection.getComponent(home).trackingEventNotifier().eventObservable
            .ofType(PushNotificationOpened::class.java).test()

        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(
            bundleOf(
                "ll" to """{"ca":7}""", "title" to "Weekly deals", "message" to "A new brochure near you",
                "deeplink" to "zenrorix://brochure/5001", "notification_id" to "n2", "notification_type" to "brochure",
            ),
        )
        // Google Play services hands it to the receivers the manifest registers for it (sent with
        // sendBroadcast, it reached no manifest receiver under Robolectric here): the app's own is the Localytics one.
        val receiver = home.packageManager.queryBroadcastReceivers(push, 0).map { it.activityInfo.name }.single { it.startsWith("com.taltatia") }
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(home.applicationContext, push)
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.firstOrNull { it.extras.getCharSequence("android.title") == "Weekly deals" }
        waitUntil("the notification") { shown() != null }

        // The user taps it: PushTrackingActivity tracks the opening and hands the push's link to
        // Localytics as its deep link (the SDK opens it once the app has integrated it).
        val tap = shadowOf(shown()!!.contentIntent).savedIntent
        assertEquals(PushTrackingActivity::class.java.name, tap.component!!.className)
        val tracking = Robolectric.buildActivity(PushTrackingActivity::class.java, tap).setup()
        waitUntil("the opening tracked") { opened.values().isNotEmpty() }
        assertEquals(PushNotificationOpened("n2", "brochure"), opened.values().single())
        assertEquals("zenrorix://brochure/5001", tracking.get().intent.getStringExtra("ll_deep_link_url"))
    }
}
