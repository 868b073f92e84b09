/*
 * Turns opening-hour models into display text. Regular hours become a plain "day: from - to"
 * string. Special hours become a Spannable with a date, an optional time range and an optional
 * colored description. Both paths share the two formatters below, which are created once per
 * instance and never changed.
 */
package com.taltatia.zenrorix.storefinder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.taltatia.model.RegularOpeningHour
import com.taltatia.model.SpecialOpeningHour
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class OpeningHoursFormatter {

    /**
     * Short weekday, two-digit day and month, four-digit year, then a trailing ": " so the time
     * range can follow on the same line without another separator.
     */
    private val dateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("EE, dd.MM.yyyy: ")

    /**
     * 24-hour clock with zero padding, so 9:05 prints as "09:05" and 21:30 as "21:30".
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun formatRegularOpeningHour(regularOpeningHour: RegularOpeningHour): CharSequence {
        // The day name comes from the device's default locale in short form. In an English locale,
        // Monday 09:00 to 18:30 gives "Mon: 09:00 - 18:30".
        return regularOpeningHour.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) +
                ": " +
                regularOpeningHour.from.format(timeFormatter) +
                " - " +
                regularOpeningHour.to.format(timeFormatter)
    }

    fun formatSpecialOpeningHour(
            specialOpeningHour: SpecialOpeningHour,
            descriptionColor: Int
    ): CharSequence {
        // Builds the text in a mutable builder and copies it into an immutable SpannableString at
        // the end, keeping the description's color span.
        return SpannableStringBuilder().also { spannableStringBuilder ->

            // append date of the special opening hour
            spannableStringBuilder.append(
                    specialOpeningHour.date.format(dateFormatter).format()
            )

            // append time range if not null
            if (specialOpeningHour.from != null && specialOpeningHour.to != null) {
                // Both bounds are set, so the range is printed exactly as stored.
                spannableStringBuilder.append(specialOpeningHour.from?.format(timeFormatter)?.format())
                        .append(" - ")
                        .append(specialOpeningHour.to?.format(timeFormatter)?.format())
            } else if (specialOpeningHour.from != null || specialOpeningHour.to != null) {
                // Only one bound is set, and the open end is filled in. A missing start becomes
                // 00:00, so a lone end of 14:00 gives "00:00 - 14:00". A missing end becomes
                // 23:59, so a lone start of 18:00 gives "18:00 - 23:59".
                val from = specialOpeningHour.from ?: LocalTime.MIDNIGHT
                val to = specialOpeningHour.to ?: LocalTime.of(23, 59)
                spannableStringBuilder.append(from.format(timeFormatter)?.format())
                        .append(" - ")
                        .append(to.format(timeFormatter).format())
            }

            // append a styled description if not null
            specialOpeningHour.description?.takeIf { !it.isBlank() }?.let { description ->
                // start a new line only if a time range exists
                val separator =
                        if (specialOpeningHour.from == null && specialOpeningHour.to == null) ""
                        else System.lineSeparator()
                // A blank or null description adds nothing. The color span covers the whole
                // string, separator included. With no time bound at all, the description sits
                // right after the date's ": ".
                SpannableString(separator + description).apply {
                    setSpan(
                            ForegroundColorSpan(descriptionColor),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Appending a Spanned keeps its color span inside the builder.
                    spannableStringBuilder.append(this)
                }
            }
        }.run { SpannableString.valueOf(this) }
    }
}
