package com.taltatia.zenrorix.shoppinglist

import android.Manifest
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.ShoppingListNotificationScheduler
import app.shoppinglist2.ShoppingListSyncUseCase
import app.shoppinglist2.SyncNotificationsUseCase
import app.tracking.events4.OfferPlacement
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import shoppinglist.CacheFileNameMapper
import shoppinglist.sync.ShoppingListRepository
import java.io.File
import java.time.ZonedDateTime

/**
 * Shopping list workers, scheduled as the running app schedules them (the callbacks that
 * ZenrorixApplication hands to ShoppingListSyncCallbacks): adding an offer runs the image sync,
 * which drops a cached image no item uses; the offer's reminder runs the reminder worker, which
 * posts its notification once the offer ends within a day and a half.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListWorkersJobTest {

    @Test
    fun imageSyncAndReminderWorkersRunWithEffect() {
        AppHost.startBackend()
        val app = AppHost.skipOnboarding()
        // Online (the image sync waits for a network) and allowed to notify.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppHost.follow(AppHost.launcherIntent())
        val koin = GlobalContext.get()
        val repository = koin.get<ShoppingListRepository>()
        val stale = File(app.cacheDir, CacheFileNameMapper.convert("https://127.0.0.1/removed-offer.png")).apply { writeText("png") }

        // An offer of brochure 5001 is added as the brochure viewer and suggestions add one; the
        // image sync drops the cached image that no item uses (its download of the offer's image
        // fails: the list stores image addresses as https, and the stand-in speaks plain http).
        runBlocking {
            koin.get<ShoppingListSyncUseCase>()
                .addItem(OfferContext(OfferId("7002"), BrochureId("5001"), 2), placement = OfferPlacement.PREMIUM_PANEL_INSIDE_BOTH_BV).getOrThrow()
        }
        waitUntil("the stale image dropped") { !stale.exists() }

        // Its reminder is turned on as the list's bell does; the first run finds nothing ending soon.
        val offer = runBlocking { repository.getAllItems().single() as ListItem.Offer }
        runBlocking { koin.get<ShoppingListNotificationScheduler>().scheduleExpiryNotification(offer.id, true).getOrThrow() }
        val workManager = WorkManager.getInstance(app)
        waitUntil("the reminder's first run") {
            workManager.getWorkInfosByTag("notification_one_time_job").get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        // The reminder's channel (the environment notice of the stand-in's URLs is another one).
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun reminders() = notifications.allNotifications.filter { it.channelId == "offer_notification" }
        assertTrue(reminders().isEmpty())

        // Days later the offer ends in ten hours; the app's start syncs the reminders again.
        runBlocking {
            val kept = repository.getAllItems().single() as ListItem.Offer
            repository.updateItem(kept.copy(clipping = kept.clipping.copy(expireDate = ZonedDateTime.now().plusHours(10))))
            koin.get<SyncNotificationsUseCase>().syncNotifications()
        }
        waitUntil("the reminder's notification") { reminders().isNotEmpty() }
        val reminder = reminders().single()
        assertEquals("Ground coffee 500 g ends soon", reminder.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("An offer from FreshMart on your shopping list ends soon.", reminder.extras.getString(NotificationCompat.EXTRA_TEXT))
    }
}
