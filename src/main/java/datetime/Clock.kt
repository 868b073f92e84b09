/*
 * Wraps the system clock so callers read the current time as epoch millis, LocalDateTime or
 * ZonedDateTime.
 */
package datetime

import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Uses the device's default time zone.
 */
class Clock {
    fun currentEpochMillis(): Long = System.currentTimeMillis()

    fun currentLocalDateTime(): LocalDateTime = LocalDateTime.now()

    fun currentZonedDateTime(): ZonedDateTime = ZonedDateTime.now()
}
