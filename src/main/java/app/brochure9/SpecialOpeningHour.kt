package app.brochure9

import java.time.LocalDate
import java.time.LocalTime

/**
 * Opening hours that apply on a specific date.
 * Ordered by date, then by start time; a missing start time sorts first.
 */
data class SpecialOpeningHour(
    val date: LocalDate,
    val from: LocalTime?,
    val to: LocalTime?,
    val closed: Boolean,
    val description: String?
) : Comparable<SpecialOpeningHour> {
    /**
     * Compares only date and from; entries differing just in to, closed or description compare
     * equal.
     */
    override fun compareTo(other: SpecialOpeningHour): Int {
        var x = date.compareTo(other.date)
        if (x == 0) {
            when {
                from != null && other.from == null -> x = 1
                from == null && other.from != null -> x = -1
                // Both from values are non-null here, so the !! cannot throw.
                from != null -> x = from.compareTo(other.from!!)
            }
        }
        return x
    }
}
