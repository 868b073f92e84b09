/*
 * Formats one special opening day as a date prefix, an optional time range and an optional
 * coloured description. The time line appears when at least one bound is set, and a missing bound
 * falls back to the start or end of the day. A non-blank description goes on its own line after a
 * time range, or straight after the date when there is none.
 */
package app.storefinder3

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.brochure9.SpecialOpeningHour
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class SpecialOpeningHoursFormatter {

    /**
     * The pattern ends in ": ", so the time range or description follows the date directly. "EE"
     * gives the short day name.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EE, dd.MM.yyyy: ")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")


    fun formatSpecialOpeningHour(specialOpeningHour: SpecialOpeningHour, descriptionColor: Int): CharSequence {
        val sb = SpannableStringBuilder()
            .append(String.format(specialOpeningHour.date.format(dateFormatter)))

        if (specialOpeningHour.from != null || specialOpeningHour.to != null) {
            val from = specialOpeningHour.from ?: LocalTime.of(0, 0)
            // One second before midnight wraps to 23:59:59, which prints as 23:59. Example: from
            // 10:00 with no end gives "10:00 - 23:59".
            val to = specialOpeningHour.to ?: LocalTime.of(0, 0).minusSeconds(1)
            sb.append(String.format(from.format(timeFormatter))).append(" - ")
                .append(String.format(to.format(timeFormatter)))

        }
        // A blank description is treated as missing. The whole description, including any leading
        // line break, takes the given colour.
        specialOpeningHour.description?.ifBlank { null }?.let { description ->
            val descriptionlineSeparator =
                if (specialOpeningHour.from != null || specialOpeningHour.to != null) System.lineSeparator() else ""
            val descriptionSpan = SpannableString(descriptionlineSeparator + description).apply {
                setSpan(
                    ForegroundColorSpan(descriptionColor),
                    0,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            sb.append(descriptionSpan)

        }

        return SpannableString.valueOf(sb)
    }

}
