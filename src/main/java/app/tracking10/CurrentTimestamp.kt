/*
 * Returns the current time in the system default zone as a millisecond-precision string with its
 * offset.
 */
package app.tracking10

import locale.LocaleProvider
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Simple singleton which gives the current timestamp.
 */
object CurrentTimestamp {
    /**
     * Five Z letters print an offset such as +01:00, or Z at UTC.
     */
    private val formatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", LocaleProvider.getEnglish())

    fun currentTimestamp(): String = ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.systemDefault()).format(formatter)
}
