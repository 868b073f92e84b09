/*
 * Converts device-local wall-clock times to and from epoch seconds in the system default zone; the
 * detour through UTC never changes the instant, only the offset shown.
 */
package app.core

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class LocalDateTimeEpochConverter {

    fun toEpochSeconds(date: LocalDateTime): Long {
        return date.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toEpochSecond()
    }

    fun fromEpochSeconds(timestamp: Long): LocalDateTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
    }
}
