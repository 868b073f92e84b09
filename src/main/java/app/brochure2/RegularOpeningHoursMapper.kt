/*
 * Converts a weekly slot into the domain type by shifting its day number to java.time numbering
 * and turning minutes into LocalTime. A day outside the mappable range makes the whole slot null.
 */
package app.brochure2

import app.brochure9.RegularOpeningHour
import java.time.DayOfWeek

// Maps a Sunday-first day number (1 = Sunday) to java.time's Monday-first numbering.
private fun Int.toDayOfWeek(): DayOfWeek? {
    // For example, 1 gives 0, which is below MONDAY's 1, so it becomes SUNDAY (7), and 2 gives
    // MONDAY. Zero and negative numbers also become SUNDAY, and 9 or more yields null.
    val dayNumber = (this - 1).let { if (it < DayOfWeek.MONDAY.value) DayOfWeek.SUNDAY.value else it }
    return dayNumber
        .takeIf { it in DayOfWeek.MONDAY.value..DayOfWeek.SUNDAY.value }
        ?.let { DayOfWeek.of(it) }
}

fun RegularOpeningHoursDto.toRegularOpeningHours(): RegularOpeningHour? {
    val dayOfWeek = dayOfWeek.toDayOfWeek() ?: return null

    val openTime = minutesToLocalTime(minutesFrom)
    val closeTime = minutesToLocalTime(minutesTo)

    return RegularOpeningHour(dayOfWeek, openTime, closeTime)
}
