package app.common

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Positive when date is later than this, negative when earlier; only whole milliseconds are
 * counted.
 */
fun ZonedDateTime.millisBetween(date: ZonedDateTime): Long {
    return until(date, ChronoUnit.MILLIS)
}

fun ZonedDateTime.millisUntilNow(): Long {
    val now = ZonedDateTime.now()
    return millisBetween(now)
}

/** Epoch millis to LocalDateTime of phone's default time zone */
fun Long.toLocalDateTime2(): LocalDateTime {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}

/** LocalDateTime to ZonedDateTime of phone's current selected time zone */
fun LocalDateTime.toZonedDateTime(): ZonedDateTime {
    // The offset is the one the default zone has at this date-time, and the result is then
    // expressed in the default zone.
    return ZonedDateTime.ofInstant(
        atZone(ZoneId.systemDefault()).toInstant(),
        ZoneId.systemDefault()
    )
}
