package app.dispatcher

import java.util.concurrent.TimeUnit

/**
 * How the Kraken dispatcher sends the tracked events: at most [batchSize] events per request, one
 * poll of the event store every [pollInterval] [timeUnit]s, and whether the event names travel
 * with each batch.
 */
class DispatcherSettings(
    private val batchSize: Int,
    private val pollInterval: Long,
    private val timeUnit: TimeUnit,
    private val logEventNames: Boolean,
) {
    fun batchSize(): Int = batchSize

    fun pollInterval(): Long = pollInterval

    fun timeUnit(): TimeUnit = timeUnit

    fun logEventNames(): Boolean = logEventNames

    companion object {
        /** Debuggable and internal builds: small batches, sent soon, with their event names. */
        fun debug(): DispatcherSettings =
            DispatcherSettings(batchSize = 10, pollInterval = 5, timeUnit = TimeUnit.SECONDS, logEventNames = true)

        /** Release builds: larger batches, polled less often, without event names. */
        fun production(): DispatcherSettings =
            DispatcherSettings(batchSize = 50, pollInterval = 30, timeUnit = TimeUnit.SECONDS, logEventNames = false)
    }
}
