/*
 * Tells whether a weekly opening slot covers a clock's current local time.
 */
package app.brochure9

import java.time.Clock
import java.time.LocalDateTime

fun RegularOpeningHour.isOpenAt(clock: Clock): Boolean {
    val now = LocalDateTime.now(clock)
    // Both ends are inclusive: a Monday 09:00–18:00 slot still counts as open at Monday 18:00.
    return now.dayOfWeek == dayOfWeek &&
            now.toLocalTime() in from..to
}
