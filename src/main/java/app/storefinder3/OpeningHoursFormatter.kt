package app.storefinder3

import app.brochure9.RegularOpeningHour
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import locale.LocaleProvider

class OpeningHoursFormatter {

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * The list must be non-empty, or first() throws. All entries should share one day, since only
     * the first entry's day is shown.
     */
    fun formatSameDayOpeningHours(sameDayRegularOpeningHours: List<RegularOpeningHour>): String {
        val day = sameDayRegularOpeningHours.first().dayOfWeek.getDisplayName(
            TextStyle.SHORT,
            LocaleProvider.getDeviceLocale()
        )
        val times = sameDayRegularOpeningHours.joinToString(" ") {
            it.from.format(timeFormatter) + " - " + it.to.format(timeFormatter)
        }
        // Several ranges go below the day, e.g. "Mon:\n08:00 - 12:00 14:00 - 18:00". A single
        // range stays inline as "Mon: 08:00 - 12:00".
        return if (sameDayRegularOpeningHours.size > 1) "$day:\n$times" else "$day: $times"
    }

}
