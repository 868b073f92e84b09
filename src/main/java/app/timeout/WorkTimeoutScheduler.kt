/*
 * Arms a per-token timeout for running work: schedule records a task and gives it to the
 * RunnableScheduler with timeoutMs delay, 90 minutes by default, and if cancel does not come first
 * the task asks the launcher to stop the work. The map is guarded by lock, while scheduler calls
 * happen outside it.
 */
package app.timeout

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit
import scheduling.RunnableScheduler

class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingTimeouts = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val timeoutTask = Runnable {
            stopTimedOutWork(token)
        }

        synchronized(lock) {
            // Scheduling the same token again replaces the stored task, so cancel only reaches the
            // newest one.
            pendingTimeouts[token] = timeoutTask
        }

        runnableScheduler.scheduleWithDelay(timeoutMs, timeoutTask)
    }

    fun cancel(token: StartStopToken) {
        val scheduledTask = synchronized(lock) {
            pendingTimeouts.remove(token)
        }
        // An unknown or already cancelled token yields null, making cancel a no-op.
        scheduledTask?.let(runnableScheduler::cancel)
    }

    private fun stopTimedOutWork(token: StartStopToken) {
        launcher.d(token, 3)
    }
}
