/*
 * Sends stored geofence transition records to two trackers in the background. scheduleWork clears
 * earlier tagged work, then enqueues one immediate run and one periodic run. Both runs need a
 * network connection. Each run in doWork loads every stored record, deletes them all, and sends
 * only those from the last 24 hours to trackingEventNotifier and mamTracker, skipping any tracker
 * the record is already flagged for. If a Mam send fails, the callback stores a copy flagged as
 * already sent to Kraken, so a later run retries only Mam.
 */
package com.taltatia.zenrorix.geofences

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy.KEEP
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.geofences.v2.GeofenceTrackingInfoMapper
import com.taltatia.zenrorix.geofences.v2.GeofenceV2Database
import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.platforms.mam.MamTracker
import com.taltatia.shoppinglist.tracking.events.GeofenceEnterEvent
import com.taltatia.shoppinglist.tracking.events.GeofenceExitEvent
import com.taltatia.shoppinglist.tracking.events.GeofenceNotificationEvent

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class GeofenceNotificationTrackingSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * The lateinit fields are filled by the inject call in doWork, so using them before that
     * throws.
     */
    @Inject
    lateinit var geofenceV2Database: GeofenceV2Database

    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    @Inject
    lateinit var mamTracker: MamTracker

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    companion object {
        const val TAG = "geofence_sync_job"

        @JvmStatic
        fun scheduleWork() {
            Hipster.d("Scheduled geofence sync job")
            // One constraints object is shared by both requests, so neither runs without a
            // connected network.
            val constraints = Constraints.Builder()
                .apply { setRequiredNetworkType(NetworkType.CONNECTED) }
                .build()

            // Repeats every 2 hours with a 1-hour flex, so each run falls in the last hour of its
            // window. Retries back off exponentially from 1 minute.
            val repeatWork = PeriodicWorkRequest.Builder(
                GeofenceNotificationTrackingSyncWorker::class.java, 2, TimeUnit.HOURS, 1, TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .addTag(TAG)
                .build()
            val immediateWork = OneTimeWorkRequest.Builder(GeofenceNotificationTrackingSyncWorker::class.java)
                .apply { setConstraints(constraints) }
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .addTag(TAG)
                .build()

            val workManager = WorkManager.getInstance()

            // Cancel all previous jobs with this tag before enqueuing them again
            workManager.cancelAllWorkByTag(TAG)
            // The one-time request gives a sync right away instead of waiting for the first
            // periodic window.
            workManager.enqueue(immediateWork)
            // KEEP leaves any periodic work under TAG that is still unfinished in place. The
            // cancel call above is issued first, which clears earlier tagged requests.
            workManager.enqueueUniquePeriodicWork(TAG, KEEP, repeatWork)
        }
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        Hipster.d("Started geofence sync job")
        // Must run before the first use of any injected field below.
        AppDependencyInjection.getComponent(applicationContext).inject(this)
        // The cutoff is now minus 24 hours. For a run at 10:00, a record with gpsTime at or before
        // 10:00 the day before is dropped, because after() is strict.
        val calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -24) }

        val date = calendar.time
        try {
            // Blocks the worker thread until the query ends. A query error lands in the catch
            // block and ends the run with failure.
            val events = geofenceV2Database.getAll().blockingGet()
            val models = events.map { it.id }
            // Deletes every loaded record, including those older than the cutoff, which are never
            // tracked. The delete runs on the io scheduler and is not awaited, and its errors are
            // only logged.
            geofenceV2Database.delete(models).subscribeOn(schedulersProvider.io()).subscribe({ }, {
                Hipster.e(it, "Could not clear notifications")
            })
            events.filter {
                Date(it.gpsTime).after(date)
            }.forEach {
                trackNotification(it)
            }
        } catch (throwable: Throwable) {
            Hipster.e(throwable, "Could not get geofence notification events to be tracked")
            // Returns failure rather than retry, so the backoff criteria from scheduleWork do not
            // apply to this run.
            return Result.failure()
        }
        return Result.success()
    }

    private fun trackNotification(notificationDatabaseModel: NotificationDatabaseModel) {
        // These flags let a record stored again after a failed Mam send skip the Kraken events.
        if (!notificationDatabaseModel.trackedToKraken) {
            trackToKraken(notificationDatabaseModel)
        }
        if (!notificationDatabaseModel.trackedToMam) {
            trackToMam(notificationDatabaseModel)
        }
    }

    private fun trackToKraken(notificationDatabaseModel: NotificationDatabaseModel) {
        // Any transitionType other than "enter", including null-like or misspelled values, is sent
        // as an exit event.
        if (notificationDatabaseModel.transitionType == "enter") {
            trackingEventNotifier.notifyEvent(
                GeofenceEnterEvent(
                    notificationDatabaseModel.requestId,
                    notificationDatabaseModel.geofenceTrackingId.toString(),
                    notificationDatabaseModel.geofenceTypes,
                    notificationDatabaseModel.publisherIds,
                    notificationDatabaseModel.gpsTime,
                    true
                )
            )
        } else {
            trackingEventNotifier.notifyEvent(
                GeofenceExitEvent(
                    notificationDatabaseModel.requestId,
                    notificationDatabaseModel.geofenceTrackingId.toString(),
                    notificationDatabaseModel.geofenceTypes,
                    notificationDatabaseModel.publisherIds,
                    notificationDatabaseModel.gpsTime,
                    true
                )
            )
        }

        // -1 matches GeofenceNotification.NO_NOTIFICATION. For such a record only the enter or
        // exit event is sent.
        if (notificationDatabaseModel.notificationType != -1) {
            // Both fields are comma-separated numbers; empty entries are skipped. A non-numeric
            // entry makes toLong throw, and doWork then returns failure.
            val publisherIds = notificationDatabaseModel.publisherIds.split(",").filter { it.isNotEmpty() }.map { it.toLong() }
            // For example, "5,,7" gives [5, 7], and an empty string gives an empty list.
            val brochureIds = notificationDatabaseModel.brochureIds.split(",").filter { it.isNotEmpty() }.map { it.toLong() }
            trackingEventNotifier.notifyEvent(
                GeofenceNotificationEvent(
                    notificationDatabaseModel.requestId,
                    notificationDatabaseModel.notificationType,
                    notificationDatabaseModel.geofenceTrackingId.toString(),
                    notificationDatabaseModel.geofenceTypes,
                    notificationDatabaseModel.storePublisherId.toString(),
                    brochureIds,
                    publisherIds,
                    notificationDatabaseModel.pushText,
                    notificationDatabaseModel.gpsTime
                )
            )
        }
    }

    private fun trackToMam(notificationDatabaseModel: NotificationDatabaseModel) {
        // The lambda runs only when mamTracker reports an error.
        mamTracker.trackGeofence(GeofenceTrackingInfoMapper.INSTANCE.map(notificationDatabaseModel), { error ->
            val modelWithout1 = notificationDatabaseModel.copy(id = 0, trackedToKraken = true)
            Hipster.d("Geofence track, failed, saved to the database for retry").send()
            geofenceV2Database.insert(modelWithout1)
                .subscribeOn(schedulersProvider.io())
                .subscribe({ Hipster.d(error, "Notification tracking delayed") }, {
                    Hipster.e(it, "Geofence Notification tracking to mam failed").send()
                })
        }, true)
    }
}
