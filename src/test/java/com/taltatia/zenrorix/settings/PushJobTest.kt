/*
 * Hands a Braze-style Firebase message to TaltatiaMessagingService, with notification permission
 * and marketing consent granted, and then replays the tap on the notification it shows. The tapped
 * activity is built, and the intent it starts must carry the push's uri, resolve to
 * DeeplinkDispatcherActivity and end on BrochureActivity. A coroutine started before the message
 * waits for the first PushNotificationOpened from the TrackingEventProcessor. The test ends by
 * checking that this event carries the push's notification id.
 */
package com.taltatia.zenrorix.settings

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.tracking2.TrackingEventProcessor
import com.google.firebase.messaging.RemoteMessage
import com.taltatia.notifications.push.TaltatiaMessagingService
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.quamebex.BrochureActivity
import consent3.ChangeSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.PushNotificationOpened
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import privacy.consent.DataProcessorPreferenceUpdater

/**
 * Job: push. A Braze push handed over as Firebase does shows a notification; opening it tracks the
 * push and opens its link's screen (here a brochure).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushJobTest {

    @Test
    fun aPushShowsANotificationThatOpensItsTarget() {
        val home = Screens.home()
        // The user allows notifications, and marketing messages (Braze) in the privacy settings.
        shadowOf(home.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Blocks until the preference update completes, so the marketing choice is stored before
        // the push is handled.
        runBlocking {
            GlobalContext.get().get<DataProcessorPreferenceUpdater>()
                .updatePreference(DataProcessorPreference(DataProcessor.Marketing, true), ChangeSource.Manual)
        }
        // UNDISPATCHED runs the coroutine up to its first suspension at once, so it is already
        // collecting events before the push arrives. Otherwise an early event could be missed if
        // the flow does not replay.
        val opened = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) {
            GlobalContext.get().get<TrackingEventProcessor>().events.filterIsInstance<PushNotificationOpened>().first()
        }

        // The "extra" JSON carries the id n1 that the opening event is expected to report at the
        // end.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
            mapOf(
                "_ab" to "true", "t" to "Weekly deals", "a" to "A new brochure near you",
                "uri" to "zenrorix://brochure/5001",
                "extra" to """{"notification_id":"n1","notification_type":"brochure","campaign_id":"c1"}""",
            ),
        ).build()
        // The service is built by Robolectric and its handler is called directly, in place of a
        // delivery from Firebase.
        Robolectric.buildService(TaltatiaMessagingService::class.java).create().get().onMessageReceived(message)
        val notifications = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun shown() = notifications.allNotifications.firstOrNull { it.extras.getString("android.title") == "Weekly deals" }
        waitUntil("the notification") { shown() != null }

        // The user taps it: the notification's intent runs, and the link it opens is the app's.
        val tap = shadowOf(shown()!!.contentIntent).savedIntent
        // The activity class is read from the notification's saved intent, so the test runs
        // whatever activity the push library routes the tap through.
        val trampoline = Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(Activity::class.java), tap).setup()
        val link = AppHost.settle(trampoline.get())!!
        assertEquals("zenrorix://brochure/5001", link.dataString)
        // Resolving the bare link through the package manager shows that the manifest sends it to
        // the dispatcher.
        val target = home.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(DeeplinkDispatcherActivity::class.java.name, target)
        // Braze puts the launcher under it as the back stack; the link's screen is on top.
        val screens = AppHost.follow(link.setClassName(home, target), maxSteps = 2)
        assertTrue(screens.last().get() is BrochureActivity)

        // The event may be emitted later on another thread, so the test polls isCompleted first;
        // await then returns at once.
        waitUntil("the notification's opening reported") { opened.isCompleted }
        assertEquals("n1", runBlocking { opened.await() }.id)
    }
}
