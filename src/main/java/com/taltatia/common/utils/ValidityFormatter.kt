package com.taltatia.common.utils

import java.time.LocalDateTime

/**
 * Turns a validity window into display text. The millis overload mirrors the LocalDateTime
 * overload.
 */
interface ValidityFormatter {

    /**
     * Formats validity range from timestamp in milliseconds.
     */
    fun format(validFromMillis: Long, validUntilMillis: Long): String

    /**
     * Formats validity range from local date time range.
     */
    fun format(validFrom: LocalDateTime, validUntil: LocalDateTime): String
}
