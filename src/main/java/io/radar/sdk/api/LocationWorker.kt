/*
 * Hands a Location to Radar.handleLocation through WorkManager once a network connection exists.
 * enqueueLocationUpdate flattens the Location's fields into a Data bundle and schedules a unique
 * one-time request, and doWork rebuilds the Location from the same keys on the worker thread. It
 * then blocks until Radar's callback counts down the latch or ten seconds pass, so both sides must
 * keep their key strings in step.
 */
package io.radar.sdk.api

import android.content.Context
import android.location.Location
import android.os.Build

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import io.radar.sdk.Radar
import io.radar.sdk.internal.RadarLogger

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class LocationWorker(context: Context, params: WorkerParameters) :
  Worker(context, params) {

  override fun doWork(): ListenableWorker.Result {
    val countDownLatch = CountDownLatch(1)

    val location = Location("Radar")
    location.latitude = inputData.getDouble("latitude", 0.0)
    location.longitude = inputData.getDouble("longitude", 0.0)
    location.accuracy = inputData.getFloat("accuracy", 0.0F)
    location.altitude = inputData.getDouble("altitude", 0.0)
    location.time = inputData.getLong("time", 0)
    location.bearing = inputData.getFloat("bearing", 0.0F)
    location.speed = inputData.getFloat("speed", 0.0F)
    // elapsedRealtimeNanos exists only from API 17, so on older devices it is neither stored nor
    // restored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      location.elapsedRealtimeNanos = inputData.getLong("nanos", 0L)
    }

    RadarLogger.v("Location worker started - handling location")

    // A time of 0, which is also what a missing "time" key reads as, ends the work as success
    // without calling Radar.
    if (location.time == 0L) {
      return ListenableWorker.Result.success()
    }

    Radar.handleLocation(location) { countDownLatch.countDown() }

    // await returns false on timeout, so a callback arriving after, say, 12 seconds yields
    // failure, and WorkManager does not retry a failed result.
    return if (countDownLatch.await(10L, TimeUnit.SECONDS)) {
      ListenableWorker.Result.success()
    } else {
      ListenableWorker.Result.failure()
    }
  }

  companion object {
    fun enqueueLocationUpdate(location: Location) {
      val data = Data.Builder()
        .putDouble("latitude", location.latitude)
        .putDouble("longitude", location.longitude)
        .putLong("time", location.time)
        .putFloat("accuracy", location.accuracy)
        .putDouble("altitude", location.altitude)
        .putFloat("bearing", location.bearing)
        .putFloat("speed", location.speed)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        data.putLong("nanos", location.elapsedRealtimeNanos)
      }

      // The request stays pending until the device reports a connected network.
      val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

      val request = OneTimeWorkRequest.Builder(LocationWorker::class.java)
        .setConstraints(constraints)
        .setInputData(data.build())
        .build()

      // REPLACE cancels any still-pending request under this name, so only the newest queued
      // location is handled.
      WorkManager.getInstance()
        .enqueueUniqueWork("update_location_worker", ExistingWorkPolicy.REPLACE, request)
    }
  }
}
