/*
 * Decides from the clock's current local date-time whether this special opening hour applies right
 * now.
 */
package app.brochure9

import java.time.Clock
import java.time.LocalDateTime

fun SpecialOpeningHour.isOpenAt(clock: Clock): Boolean {
    val now = LocalDateTime.now(clock)

    return if (now.toLocalDate() == date) {
        val time = now.toLocalTime()
        // A missing bound means open all day; both ends are inclusive.
        from == null || to == null || time >= from && time <= to
    } else {
        false
    }
}
