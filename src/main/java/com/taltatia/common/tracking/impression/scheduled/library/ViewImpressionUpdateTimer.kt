/*
 * Runs every added tracker's updateStateFromViews on the main dispatcher, once right after start
 * and then every timerInterval milliseconds (500 by default). Assigning a new timer cancels the
 * previous one, so start replaces any running schedule, and stop cancels it and resets all
 * trackers.
 */
package com.taltatia.common.tracking.impression.scheduled.library

import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewImpressionUpdateTimer(val timerInterval: Long = 500) {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val trackers = mutableListOf<ViewImpressionTracker<*>>()
    private var timer: Timer? by Delegates.observable<Timer?>(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }

    fun addTracker(tracker: ViewImpressionTracker<*>) {
        trackers.add(tracker)
    }

    fun start() {
        timer = Timer(false).apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        uiScope.launch {
                            // A task already queued from a replaced or stopped timer finds a
                            // different timer here and skips the update.
                            if (timer !== this@apply) return@launch
                            trackers.forEach {
                                it.updateStateFromViews()
                            }
                        }
                    }
                },
                0,
                timerInterval
            )
        }
    }

    fun stop() {
        timer = null
        trackers.forEach { it.reset() }
    }
}
