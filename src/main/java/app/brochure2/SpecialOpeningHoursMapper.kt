/*
 * Builds a date-specific opening entry. A missing from or to time stays null, and a missing closed
 * flag becomes false.
 */
package app.brochure2

import app.brochure9.SpecialOpeningHour
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.min

fun minutesToLocalTime(minutes: Int): LocalTime {
    val seconds = minutes * 60L
    // Multiplying as a Long avoids Int overflow. Clamping turns 1440 minutes (86400 s) into 86399
    // s, which is 23:59:59, so closing "at midnight" still fits in a LocalTime. Negative minutes
    // make ofSecondOfDay throw.
    val secondsSinceStartOfTheDay = min(seconds, LocalTime.MAX.toSecondOfDay().toLong())
    return LocalTime.ofSecondOfDay(secondsSinceStartOfTheDay)
}

fun SpecialOpeningHoursDto.toSpecialOpeningHours(): SpecialOpeningHour {
    return SpecialOpeningHour(
        date = LocalDate.parse(date),
        from = minutesFrom?.let { minutesToLocalTime(it) },
        to = minutesTo?.let { minutesToLocalTime(it) },
        closed = closed ?: false,
        description = description
    )
}
