/*
 * Models one weekly opening slot, a weekday with start and end times, that sorts by weekday then
 * start time and compares by value.
 */
package app.brochure9

import java.time.DayOfWeek
import java.time.LocalTime

class RegularOpeningHour(
    val dayOfWeek: DayOfWeek,
    val from: LocalTime,
    val to: LocalTime,
) : Comparable<RegularOpeningHour> {
    override fun compareTo(other: RegularOpeningHour): Int {
        // Ordering ignores the end time, so two slots sharing day and start compare as 0 even when
        // equals is false.
        return when {
            // DayOfWeek values run from Monday 1 to Sunday 7, so a Sunday slot sorts after a
            // Monday slot.
            this.dayOfWeek.value < other.dayOfWeek.value -> -1
            this.dayOfWeek.value > other.dayOfWeek.value -> 1
            else -> this.from.compareTo(other.from)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RegularOpeningHour -> false
            this.dayOfWeek != other.dayOfWeek -> false
            this.from != other.from -> false
            this.to != other.to -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = dayOfWeek.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + to.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegularOpeningHour(dayOfWeek=$dayOfWeek, from=$from, to=$to)"
    }
}
