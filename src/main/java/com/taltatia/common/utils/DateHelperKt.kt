/*
 * Holds the shared formatters and offsets behind DateHelper's formatting and parsing. Both offsets
 * are computed once, when this file's values are initialised, and then stay fixed for the rest of
 * the process.
 */
@file:JvmName("DateHelperKt")

package com.taltatia.common.utils

import com.taltatia.common.locale.LocaleUtils
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal val ISO8601_DATETIME_FORMATTER_NANO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleUtils.PROGRAMMATIC_LOCALE)

internal val ISO8601_DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", LocaleUtils.PROGRAMMATIC_LOCALE)

internal val ISO8601_DATETIME_FORMATTER_NO_TZ: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", LocaleUtils.PROGRAMMATIC_LOCALE)

internal val DEFAULT_OFFSET: ZoneOffset = OffsetDateTime.now().offset

/**
 * Berlin's offset for the current time at initialisation, which is +01:00 or +02:00 depending on
 * daylight saving.
 */
internal val CENTRAL_EUROPE_OFFSET: ZoneOffset =
    ZoneId.of("Europe/Berlin").rules.getOffset(LocalDateTime.now())

/**
 * Formats at the fixed device offset, so 12:00 at +02:00 becomes ...T12:00:00.000+0200.
 */
fun LocalDateTime.toFormattedString(): String =
    atOffset(DEFAULT_OFFSET).format(ISO8601_DATETIME_FORMATTER_NANO)
