/*
 * Finds clipped shopping-list items that expire within 32 hours, posts one notification about
 * them, and schedules or cancels the WorkManager jobs that run this check.
 * scheduleNotificationJobs enqueues three one-time runs and two daily periodic runs aimed at 8 and
 * 17 o'clock. Each run executes doWork, which loads every list, filters the items, and hands each
 * match with expireNotificationShown set to the injected RemoveShoppingListItemUseCase. It then
 * calls showNotification with the first match. getForegroundInfo supplies the notification
 * WorkManager needs when the expedited run executes as foreground work.
 */
package com.taltatia.zenrorix.shoppinglist.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import app.brochure9.AdPlacement
import app.bottomsection.Section
import app.bottomsection.serialize
import app.quamebex.QuameBexIntentBuilder
import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist.domain.ListItem
import app.shoppinglist.domain.ClippedItem as WithClipping
import de.zenrorix.android.R
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import app.common.withMutabilityFlag
import app.logging.Logger
import app.navigation.params.BrochureSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatform
import app.shoppinglist2.GetAllShoppingLists
import app.shoppinglist2.RemoveShoppingListItemUseCase
import app.ui.WorkManagerHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.time.ZonedDateTime

class ShoppingListNotificationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(
    context,
    workerParams
), KoinComponent {

    /**
     * Both use cases are resolved lazily from Koin, so they are first looked up when doWork
     * reaches them.
     */
    private val shoppingListRepository by inject<GetAllShoppingLists>()
    private val shoppingListUpdater by inject<RemoveShoppingListItemUseCase>()

    private fun showNotification(text: String, notificationTitle: String, item: ListItem) {
        Logger.debug("Showing notification")

        // Clipped items open the brochure viewer at the clipping; any other item opens the
        // shopping planner section through the splash screen.
        val pendingIntent = if (item is WithClipping) {
            // The page passed is pageNumber plus one, so a clipping with pageNumber 0 opens page
            // 1. offerId is filled only when the clipping is a PricedOffer and is null otherwise.
            val newIntent = QuameBexIntentBuilder(
                item.clipping.brochureId,
                page = item.clipping.pageNumber + 1,
                referrer = "ShoppingPlannerNotification",
                sourceFeature = "brochure_viewer_premium_panel",
                sourceElement = "Shelf-PremiumCard",
                sourcePlacement = AdPlacement.daldaBexBv,
                contentOrigin = "shopping_planner",
                pageType = "brochure",
                offerId = (item.clipping as? BrochureOffer.PricedOffer?)?.offerId,
                cameFrom = BrochureSource.ShoppingList,
            ).createIntent(applicationContext)
            // Both branches use request code 0 with FLAG_UPDATE_CURRENT, so a newer notification's
            // intent replaces the extras of an earlier pending intent instead of creating a second
            // one.
            PendingIntent.getActivity(applicationContext, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT.withMutabilityFlag(immutable = false))
        } else {
            // SplashActivity receives HomeActivity as the class to forward to, plus the serialized
            // bottom section to select.
            val newIntent = Intent(applicationContext, SplashActivity::class.java).putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", HomeActivity::class.java)
                .putExtra("extraRequestedBottomSection", Section.SHOPPING_PLANNER.serialize())
            PendingIntent.getActivity(applicationContext, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT.withMutabilityFlag(immutable = false))
        }


        val notification = NotificationCompat.Builder(applicationContext, "offer_notification")
            .setSmallIcon(R.drawable.ic_partner_logo)
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .build()

        with(NotificationManagerCompat.from(applicationContext)) {
            // The fixed id 0 means each run replaces this worker's previous notification rather
            // than stacking a new one.
            notify(0, notification)
        }
    }

    override suspend fun doWork(): Result {
        Logger.debug("Started shopping list notification job")
        // Any exception while loading lists ends the run as a failure, so no items are updated and
        // no notification is posted.
        val items = runCatching { shoppingListRepository.getAllLists() }.getOrElse {
            Logger.error(it, "Could not get shopping list items to display notification")
            return Result.failure()
        }

        // This is the cutoff, not the current time: an item qualifies when its expireDate lies
        // before now plus 32 hours.
        val now = ZonedDateTime.now().plusHours(32)

        // Clippings expiring within the next 32 hours that have not been notified yet
        val relevantItems = items.filter {
            // An item needs a clipping with expiry notifications enabled and not yet shown. For
            // example, at 08:00 an item expiring the next day at 12:00 is 28 hours away and is
            // included; one expiring 40 hours later is not.
            it is WithClipping && it.clipping.expireNotificationEnabled && !it.clipping.expireNotificationShown && !it.clipping.expireNotificationShown && now.isAfter(
                it.clipping.expireDate
            )
        }


        val ctx = applicationContext.resources

        // For a single item the plural text is filled with that item's publisher name; otherwise
        // it is filled with the count as a string.
        val text = if (relevantItems.size == 1) {
            ctx.getQuantityString(
                R.plurals.shopping_list_notification_text,
                relevantItems.size,
                (relevantItems.first() as WithClipping).clipping.publisherName
            )

        } else {
            ctx.getQuantityString(
                R.plurals.shopping_list_notification_text,
                relevantItems.size,
                relevantItems.size.toString()
            )
        }
        // The title's format argument is the first item's title, or null when nothing matched.
        val title = ctx.getQuantityString(
            R.plurals.shopping_list_notification_title,
            relevantItems.size,
            relevantItems.firstOrNull()?.title
        )



        // Only Offer and Bookmark items are passed on, each as a copy whose clipping has
        // expireNotificationShown set to true, so the filter above skips them on later runs.
        relevantItems.forEach {
            if (it is ListItem.Offer) {
                val newClipping = it.clipping.copy(expireNotificationShown = true)
                shoppingListUpdater.remove(it.copy(clipping = newClipping))
            }

            if (it is ListItem.Bookmark) {
                val newClipping = it.clipping.copy(expireNotificationShown = true)
                shoppingListUpdater.remove(it.copy(clipping = newClipping))
            }
        }


        // With no matches nothing is posted, although text and title were still built with a
        // quantity of 0.
        if (relevantItems.isNotEmpty()) {
            showNotification(text, title, relevantItems.first())
        }

        return Result.success()
    }

    /**
     * The id is derived from the one-time tag's hashCode, giving a stable value across runs.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            "notification_one_time_job".hashCode(), NotificationCompat
                .Builder(applicationContext, "offer_notification")
                .setSmallIcon(R.drawable.ic_partner_logo)
                .setContentTitle(applicationContext.getString(R.string.notification_description_product_list_running))
                .build()
        )
    }

    companion object {

        /**
         * Evaluates to 8.
         */
        private const val MORNING_START_HOUR = 2 * 4

        /**
         * Schedules two periodic jobs at 8am and 5pm to check for pending shopping list and notify the user
         */
        fun scheduleNotificationJobs(workManagerWrapper: WorkManagerHelper? = null) {
            val workManager = (workManagerWrapper ?: KoinPlatform.getKoin().get<WorkManagerHelper>())
            val localTime = Calendar.getInstance()
            val currentHour = localTime.get(Calendar.HOUR_OF_DAY)

            // If the hour is past 8, the delay runs to 8 the next day; at 10 it is 24 - 10 + 8 =
            // 22 hours. At exactly 8 the delay is 0.
            val timeTillMorning = if (currentHour > 8) {
                24 - currentHour + MORNING_START_HOUR
            } else {
                MORNING_START_HOUR - currentHour
            }

            val eveningStartHour = 17

            // The same rule applies for 17: at 10 the delay is 7 hours, and at 20 it is 24 - 20 +
            // 17 = 21 hours.
            val timeTillEvening = if (currentHour > 17) {
                24 - currentHour + eveningStartHour
            } else {
                eveningStartHour - currentHour
            }

            Logger.debug("Scheduling notifications for $timeTillMorning hours and $timeTillEvening hours")

            // A one-day period with a two-hour flex lets WorkManager run each job within the last
            // two hours of every daily window, after the initial delay.
            val morningRequest = PeriodicWorkRequestBuilder<ShoppingListNotificationWorker>(1, TimeUnit.DAYS, 2, TimeUnit.HOURS)
                .setInitialDelay(timeTillMorning.toLong(), TimeUnit.HOURS)
                .addTag("notification_job")
                .build()

            val eveningRequest = PeriodicWorkRequestBuilder<ShoppingListNotificationWorker>(1, TimeUnit.DAYS, 2, TimeUnit.HOURS)
                .setInitialDelay(timeTillEvening.toLong(), TimeUnit.HOURS)
                .addTag("notification_job")
                .build()

            // These one-time requests repeat the first morning and evening runs under the one-time
            // tag.
            val testRequest = OneTimeWorkRequestBuilder<ShoppingListNotificationWorker>()
                .setInitialDelay(timeTillMorning.toLong(), TimeUnit.HOURS)
                .addTag("notification_one_time_job")
                .build()

            val testRequest2 = OneTimeWorkRequestBuilder<ShoppingListNotificationWorker>()
                .setInitialDelay(timeTillEvening.toLong(), TimeUnit.HOURS)
                .addTag("notification_one_time_job")
                .build()

            // This request runs as soon as possible; if the expedited quota is exhausted it runs
            // as ordinary work instead.
            val oneTimeStartTest = OneTimeWorkRequestBuilder<ShoppingListNotificationWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("notification_one_time_job")
                .build()

            // Cancelling comes before enqueueing because the new requests carry the same tag, so
            // repeated calls do not pile up one-time runs. Reversing the order would cancel the
            // new requests too.
            workManager.cancelByTag("notification_one_time_job")
            workManager.enqueue(testRequest)
            workManager.enqueue(testRequest2)
            workManager.enqueue(oneTimeStartTest)

            // Unique names with UPDATE mean a repeated call updates the existing periodic job
            // instead of adding a duplicate.
            workManager.enqueueUniquePeriodicWork(
                "morning_notification_job",
                ExistingPeriodicWorkPolicy.UPDATE,
                morningRequest
            )

            workManager.enqueueUniquePeriodicWork(
                "evening_notification_job",
                ExistingPeriodicWorkPolicy.UPDATE,
                eveningRequest
            )
        }

        /**
         * Cancels the tagged one time and periodic jobs as well as the unique morning and evening jobs
         */
        fun cancelNotificationJobs(workManagerWrapper: WorkManagerHelper? = null) {
            // Falls back to the Koin-provided helper when no wrapper is passed.
            val workManager = workManagerWrapper ?: KoinPlatform.getKoin().get<WorkManagerHelper>()

            workManager.cancelByTag("notification_one_time_job")

            workManager.cancelByTag("notification_job")

            workManager.cancelUniqueWork("morning_notification_job")
            workManager.cancelUniqueWork("evening_notification_job")

        }
    }
}
