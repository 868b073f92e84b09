package app.ui

import android.content.Context
import androidx.work.Configuration
import logging.Logger
import t1.A_2
import t1.B_2
import t1.f_2
import t1.t_2

/**
 * Every work call is a no-op until initialize() has set initialized.
 */
class WorkManagerHelper(private val context: Context) {

    private var initialized: Boolean = false
    private var initializationStarted = false

    /**
     * Clearing the flag makes later cancel and enqueue calls return without effect.
     */
    private fun onInitializationFailed(throwable: Throwable) {
        Logger.instance.error(
            throwable,
            "Failed to initialize WorkManager"
        ).log()

        initialized = false
    }

    fun cancelByTag(tag: String) {
        // Dropped silently before initialization or after a reported failure.
        if (!initialized) return
        A_2.f(context).a(tag)
    }

    fun cancelUniqueWork(uniqueWorkName: String) {
        if (!initialized) return
        A_2.f(context).b(uniqueWorkName)
    }

    fun enqueue(workRequest: B_2) {
        if (!initialized) return
        A_2.f(context).d(workRequest)
    }

    fun enqueueUniquePeriodicWork(
        uniqueWorkName: String,
        existingPeriodicWorkPolicy: f_2,
        periodicWork: t_2
    ) {
        if (!initialized) return
        A_2.f(context).e(
            uniqueWorkName,
            existingPeriodicWorkPolicy,
            periodicWork
        )
    }

    fun initialize() {
        // Only the first call runs; later calls only log a warning, even if the first one failed.
        if (initializationStarted) {
            Logger.instance.warn("My fellow dev, you already tried to initialize WorkManager once")
            return
        }
        initializationStarted = true

        // Initialization errors go to onInitializationFailed instead of being thrown here.
        A_2.g(
            context,
            Configuration.Builder()
                .setInitializationExceptionHandler { throwable ->
                    onInitializationFailed(throwable)
                }
                .build()
        )

        initialized = true

        Logger.instance.debug("Work manager initialized")
    }
}
