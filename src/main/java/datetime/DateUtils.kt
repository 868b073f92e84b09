package datetime

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale
import locale.LocaleProvider
import app.logging.Logger

object DateUtils {
    /**
     * Returns a new instance on each call because SimpleDateFormat is not thread-safe.
     */
    fun createSimpleDateFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleProvider.getEnglish())

    fun createPlainDateTimeFormatter(): DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun createOffsetDateTimeFormatter(): DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ")

    /**
     * The colon is dropped so the result matches the +HHMM form of the Z pattern.
     */
    fun formatUtcOffset(zoneId: ZoneId): String =
            (OffsetDateTime.now(zoneId).offset.getDisplayName(TextStyle.FULL, Locale.US) // -0400
                            .replace(":", ""))
                    .takeUnless { it == "Z" } // Z for: 0:00 / UTC ... display as "+0000"
                    ?: "+0000"

    @Throws(DateTimeParseException::class)
    fun parseLocalDateTime(date: String): LocalDateTime {
        var d: String = date
        var preparedDate: LocalDateTime
        // Example: with the system at +0200 and a parsed offset of -0500, the shift is 7200 +
        // 18000 = 25200 s, so 13:00 becomes 20:00.
        try {
            // - expected format with timezone offset and milliseconds, for instance:
            //   2021-01-01T13:00:00.000+0100 or 2021-01-01T13:00:00.000-0500
            val offsetDate: OffsetDateTime = OffsetDateTime.parse(d, DateFormats.getIsoMillisOffsetFormatter())

            // - difference between the system offset and the parsed date's offset
            val offsetInSeconds: Int = DateFormats.getSystemOffset().totalSeconds - offsetDate.offset.totalSeconds

            // - shift the local time from the parsed offset to the system offset
            preparedDate = offsetDate
                    .toLocalDateTime()
                    .plusSeconds(offsetInSeconds.toLong())
        } catch (e: Throwable) {
            // - dates without milliseconds and without offset are treated as Europe/Berlin time
            val offsetInSeconds: Int =
                    DateFormats.getSystemOffset().totalSeconds - DateFormats.getBerlinOffset().totalSeconds
            // The fallback without offset uses the Berlin-to-system shift computed above.
            try {
                // - parse dateTime expected in format e.g. 2023-10-16T22:00:00+0200
                preparedDate =
                        OffsetDateTime.parse(d, DateFormats.getIsoOffsetFormatter())
                                .let { it.toLocalDateTime().plusSeconds((DateFormats.getSystemOffset().totalSeconds - it.offset.totalSeconds).toLong()) }
            } catch (e1: Throwable) {
                try {
                    // - parse dateTime expected in format e.g. 2023-10-16T22:00:00
                    preparedDate =
                            LocalDateTime.parse(d, DateFormats.getIsoLocalFormatter())
                                    .plusSeconds(offsetInSeconds.toLong())
                } catch (t: Throwable) {
                    // Reached only when all three formats fail; the last error is logged, reported
                    // and rethrown.
                    Logger.error(t, "Could not parse date: '${d}'").report()
                    throw t
                }
            }
        }

        return preparedDate
    }
}
