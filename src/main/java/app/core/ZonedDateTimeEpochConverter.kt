/*
 * Maps epoch seconds to a ZonedDateTime in the system default zone and back; the zone affects only
 * display, never the instant.
 */
package app.core

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class ZonedDateTimeEpochConverter {

    fun toZonedDateTime(timestamp: Long): ZonedDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneId.systemDefault())
    }

    fun toEpochSeconds(date: ZonedDateTime): Long {
        return date.toEpochSecond()
    }
}
