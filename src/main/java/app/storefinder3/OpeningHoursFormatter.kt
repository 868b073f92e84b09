/*
 * Builds display text for a store's opening hours and for the store finder's opening-hours
 * disclaimer. The hours formatter takes all entries of one day and labels them with the short day
 * name in the device locale. It then lists each from–to range in 24-hour time. The disclaimer
 * joins three string resources and styles only the middle one.
 */
package app.storefinder3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import app.brochure9.RegularOpeningHour
import fr.taltatia.android.R
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import locale.LocaleProvider

class OpeningHoursFormatter(private val context: Context) {

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun formatSameDayOpeningHours(sameDayRegularOpeningHours: List<RegularOpeningHour>): String {
        // The list must not be empty, because first() throws on an empty list. The day label comes
        // from the first entry only, so callers pass entries that share one weekday.
        val day = sameDayRegularOpeningHours.first().dayOfWeek.getDisplayName(
            TextStyle.SHORT,
            LocaleProvider.getDeviceLocale()
        )
        val times = sameDayRegularOpeningHours.joinToString(" ") {
            it.from.format(timeFormatter) + " - " + it.to.format(timeFormatter)
        }
        // Example with an English locale: Monday 08:00–12:00 and 14:00–18:00 give "Mon:\n08:00 -
        // 12:00 14:00 - 18:00". A single range stays on one line, as "Mon: 08:00 - 12:00".
        return if (sameDayRegularOpeningHours.size > 1) "$day:\n$times" else "$day: $times"
    }

    /**
     * The store finder's opening-hours disclaimer; its middle part, which leads to how the hours
     * are collected, is coloured, underlined and bold.
     */
    fun disclaimerText(): CharSequence {
        val partOne = context.getString(R.string.opening_hours_disclaimer_part_one)
        val partTwo = context.getString(R.string.opening_hours_disclaimer_part_two)
        val text = SpannableStringBuilder(partOne + partTwo + context.getString(R.string.opening_hours_disclaimer_part_three))
        val color = ContextCompat.getColor(context, com.taltatia.styles.R.color.dark_seafoam_green)
        listOf(ForegroundColorSpan(color), UnderlineSpan(), StyleSpan(Typeface.BOLD)).forEach {
            // The range starts where part one ends and covers exactly part two. Each of the three
            // spans needs its own setSpan call over the same range.
            text.setSpan(it, partOne.length, partOne.length + partTwo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
