/*
 * Runs Radar.retryFailedStop through WorkManager. enqueueReplayWork queues a unique,
 * network-constrained one-time request named replay_location_work, and doWork calls the retry and
 * blocks up to ten seconds for its callback. cancelReplayWork passes that same work name to
 * WorkManager.
 */
package io.radar.sdk.api

import android.content.Context

import androidx.work.Constraints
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

internal class ReplayWorker(context: Context, params: WorkerParameters) :
  Worker(context, params) {

  override fun doWork(): ListenableWorker.Result {
    val countDownLatch = CountDownLatch(1)

    RadarLogger.v("Replay worker started - retrying failed stop")

    Radar.retryFailedStop { countDownLatch.countDown() }

    // A callback later than ten seconds gives failure, which ends this request instead of retrying
    // it.
    return if (countDownLatch.await(10L, TimeUnit.SECONDS)) {
      ListenableWorker.Result.success()
    } else {
      ListenableWorker.Result.failure()
    }
  }

  companion object {
    fun cancelReplayWork() {
      WorkManager.getInstance()
          .d("replay_location_work")
    }

    fun enqueueReplayWork() {
      val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

      val request = OneTimeWorkRequest.Builder(ReplayWorker::class.java)
        .setConstraints(constraints)
        .g(1, TimeUnit.MINUTES)
        .build()

      // REPLACE drops any pending replay request under this name, so repeated calls leave only the
      // newest queued.
      WorkManager.getInstance()
        .enqueueUniqueWork("replay_location_work", ExistingWorkPolicy.REPLACE, request)
    }
  }
}
