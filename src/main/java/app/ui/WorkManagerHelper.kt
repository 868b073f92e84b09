/*
 * Wraps WorkManager behind a single manual initialization. Until initialize has run without a
 * reported failure, every cancel and enqueue method returns silently. initialize installs an
 * exception handler that logs the error and sets initializationFailed, which clears initialized.
 * The two volatile flags are read and written across threads.
 */
package app.ui

import android.content.Context
import androidx.work.Configuration
import app.logging.Logger
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

class WorkManagerHelper(private val context: Context) {

    @Volatile private var initialized: Boolean = false
    @Volatile private var initializationFailed = false
    private var initializationStarted = false

    private fun onInitializationFailed(throwable: Throwable) {
        Logger.error(
            throwable,
            "Failed to initialize WorkManager"
        ).log()

        initializationFailed = true
        initialized = false
    }

    fun cancelByTag(tag: String) {
        // Calls made before a successful initialization are dropped without any error.
        if (!initialized) return
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }

    fun cancelUniqueWork(uniqueWorkName: String) {
        if (!initialized) return
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }

    fun enqueue(workRequest: WorkRequest) {
        if (!initialized) return
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun enqueueUniquePeriodicWork(
        uniqueWorkName: String,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
        periodicWork: PeriodicWorkRequest
    ) {
        if (!initialized) return
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            uniqueWorkName,
            existingPeriodicWorkPolicy,
            periodicWork
        )
    }

    fun initialize() {
        // A second call only logs a warning and returns, even after a failure, so initialization
        // is never retried.
        if (initializationStarted) {
            Logger.warn("My fellow dev, you already tried to initialize WorkManager once")
            return
        }
        initializationStarted = true

        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setInitializationExceptionHandler { throwable ->
                    onInitializationFailed(throwable)
                }
                .build()
        )

        // A failure reported during WorkManager.initialize resets the flag here. A failure
        // reported later still clears it through onInitializationFailed.
        initialized = true
        if (initializationFailed) initialized = false

        Logger.debug("Work manager initialized")
    }
}
