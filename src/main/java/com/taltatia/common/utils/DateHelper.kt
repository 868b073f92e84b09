/*
 * Converts between epoch milliseconds, text and date types, using the formatters and offsets
 * defined in DateHelperKt. parse turns timestamp text into wall-clock time at the device offset,
 * trying two offset patterns before a zone-less one. parseDateFromNetwork falls back to
 * parseLocalDateTime when its own pattern fails.
 */
package com.taltatia.common.utils

import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.toDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

object DateHelper {
    @JvmStatic
    fun dateDbFormat(): SimpleDateFormat {
        // A new instance is built per call, so callers never share one SimpleDateFormat, whose
        // internal state changes while it formats or parses.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.PROGRAMMATIC_LOCALE)
    }

    @JvmStatic
    fun dateInFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", LocaleUtils.PROGRAMMATIC_LOCALE)
    }

    /**
     * Uses the device zone: an instant at 09:30 UTC in a +02:00 zone prints as
     * ...T11:30:00.000+0200.
     */
    @JvmStatic
    fun formatIso8601Nano(timeInMillis: Long): String =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), ZoneId.systemDefault())
            .format(ISO8601_DATETIME_FORMATTER_NANO)

    @JvmStatic
    fun getNowIsoString(): String = formatIso8601Nano(System.currentTimeMillis())

    /**
     * The two offset patterns and then the zone-less one are tried in order, and only the last
     * failure is logged and rethrown.
     */
    @JvmStatic
    @Throws(DateTimeParseException::class)
    fun parse(date: String): LocalDateTime {
        try {
            val parsed = OffsetDateTime.parse(date, ISO8601_DATETIME_FORMATTER_NANO)
            // Seconds needed to move from the text's offset to the device's: 10:00:00.000+0000 on
            // a +02:00 device adds 7200 and yields 12:00.
            val offset = DEFAULT_OFFSET.totalSeconds - parsed.offset.totalSeconds
            return parsed.toLocalDateTime().plusSeconds(offset.toLong())
        } catch (e: Throwable) {
            // Texts without an offset are shifted by the device offset minus the Berlin offset, e.g.
            // Berlin +02:00 and device +00:00 subtract 7200 s.
            val offset = DEFAULT_OFFSET.totalSeconds - CENTRAL_EUROPE_OFFSET.totalSeconds
            try {
                // The zone in the text is parsed and the time moved from it into the device offset.
                return OffsetDateTime.parse(date, ISO8601_DATETIME_FORMATTER)
                    .let { it.toLocalDateTime().plusSeconds((DEFAULT_OFFSET.totalSeconds - it.offset.totalSeconds).toLong()) }
            } catch (error: Throwable) {
                // falls back to the format without time zone below
            }
            try {
                return LocalDateTime.parse(date, ISO8601_DATETIME_FORMATTER_NO_TZ).plusSeconds(offset.toLong())
            } catch (throwable: Throwable) {
                // Logs through Hipster and calls send() before rethrowing, so the caller still
                // receives the parse exception.
                Hipster.e(throwable, "Could not parse date: '$date'").send()
                throw throwable
            }
        }
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseDateFromNetwork(date: String): Date {
        // A match gives the exact instant. On any failure the fallback runs, and its own exception
        // is not caught here.
        return try {
            Date(ZonedDateTime.parse(date, ISO8601_DATETIME_FORMATTER_NANO).toInstant().toEpochMilli())
        } catch (e: Throwable) {
            Date(parseLocalDateTime(date).time)
        }
    }

    @JvmStatic
    fun parseLocalDateTime(formattedLocalDateTime: String): Date {
        return LocalDateTime.parse(formattedLocalDateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toDate()
    }
}
