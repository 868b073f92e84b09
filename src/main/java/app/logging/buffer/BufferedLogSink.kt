/*
 * Holds up to 1000 log entries in a bounded deque. drain hands all of them out as one batch, and a
 * failed acknowledgement puts that batch back at the head. When the deque is full, its oldest half
 * is dropped and a marker entry is logged.
 */
package app.logging.buffer

import app.location.RadarLogLevels
import app.logging.model.LogEntry
import java.util.concurrent.LinkedBlockingDeque

class BufferedLogSink : LogSink {

    private companion object {
        const val MAX_SIZE = 1000
    }

    private class DrainedLogBatch(
        private val list: MutableList<LogEntry>,
        private val sink: BufferedLogSink
    ) : LogBatch<LogEntry> {

        override fun acknowledge(success: kotlin.Boolean) {
            if (!success) {
                // Put the unsent entries back at the head, keeping their original order
                list.reverse()
                for (l in list) {
                    if (!sink.buffer.offerFirst(l)) {
                        sink.purge()
                        sink.buffer.offerFirst(l)
                    }
                }
            }
        }

        override fun get() = list
    }

    private val buffer = LinkedBlockingDeque<LogEntry>(MAX_SIZE)

    /**
     * Empties the whole buffer into a new list, so entries logged after this call go into the next
     * batch.
     */
    override fun drain(): LogBatch<LogEntry> {
        val extracted = mutableListOf<LogEntry>()
        buffer.drainTo(extracted)
        return DrainedLogBatch(extracted, this)
    }

    override fun log(level: RadarLogLevels.Level, message: String) {
        if (!buffer.offer(LogEntry(level, message))) {
            purge()
            buffer.put(LogEntry(level, message))
        }
    }

    /**
     * Discards up to 500 entries from the head. A full buffer of 1000 drops to 500, the marker
     * makes it 501, and the caller's entry makes it 502.
     */
    private fun purge() {
        val purgeSize = MAX_SIZE / 2
        val extracted = mutableListOf<LogEntry>()
        buffer.drainTo(extracted, purgeSize)
        log(RadarLogLevels.Level.DEBUG, "----- purged oldest logs -----")
    }


}
