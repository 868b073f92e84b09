/*
 * Accepts leveled log messages and releases the buffered entries as a batch.
 */
package app.logging.buffer

import app.location.RadarLogLevels
import app.logging.model.LogEntry

interface LogSink {
    fun log(level: RadarLogLevels.Level, message: String)

    fun drain(): LogBatch<LogEntry>
}
