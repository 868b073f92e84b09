/*
 * Counts clicks per action string in a process-wide map, synchronizing on that map so recording,
 * reading and reset do not interleave; an action never recorded, or cleared by reset, reads as 0.
 */
package com.taltatia.util

import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicInteger

object ButtonTestUtils {
    private val clickCounts = mutableMapOf<String, AtomicInteger>()

    fun recordClick(action: String) {
        synchronized(clickCounts) {
            if (action in clickCounts) {
                clickCounts[action]?.incrementAndGet()
            } else {
                clickCounts[action] = AtomicInteger(1)
            }
        }
    }

    @Keep
    fun getClicks(action: String): Int {
        return synchronized(clickCounts) {
            clickCounts[action]?.get() ?: 0
        }
    }

    @Keep
    fun reset() = synchronized(clickCounts) { clickCounts.clear() }
}
