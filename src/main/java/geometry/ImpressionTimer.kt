/*
 * Polls the registered trackers on a coroutine loop. start launches a job that calls
 * updateStateFromViews on each tracker, waits timerInterval milliseconds and repeats until
 * cancelled. stop cancels that job and clears every tracker's impressions.
 */
package geometry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.properties.Delegates

class ImpressionTimer(
    private val timerScope: CoroutineScope, private val timerInterval: Long = 500,
) {
    private val trackers: MutableList<ImpressionTracker<*>> = ArrayList()

    /**
     * Replacing the timer cancels the previous job.
     */
    private var timer: Job? by Delegates.observable<Job?>(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }

    fun addTracker(tracker: ImpressionTracker<*>) {
        trackers.add(tracker)
    }

    fun start() {
        // Calling start again replaces the job, and that cancels the loop already running, so only
        // one loop is active.
        timer = timerScope.launch {
            yield()
            while (true) {
                trackers.forEach { it.updateStateFromViews() }
                delay(timerInterval)
                yield()
            }
        }
    }

    fun stop() {
        timer = null
        trackers.forEach { it.clear() }
    }
}
