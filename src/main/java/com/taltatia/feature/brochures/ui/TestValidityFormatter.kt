/*
 * Implements ValidityFormatter with fixed text: each method ignores its arguments and returns the
 * same string, so the output never depends on the dates, the time zone or the clock.
 */
package com.taltatia.feature.brochures.ui

import java.time.LocalDateTime
import java.time.ZonedDateTime
import app.validity.ValidityFormatter

object TestValidityFormatter : ValidityFormatter {
    override fun formatValidityMillis(validFromMillis: Long, validUntilMillis: Long): String {
        return "Valid until 10.2"
    }

    override fun formatValidityDates(validFrom: LocalDateTime, validUntil: LocalDateTime): String {
        return "Valid until 10.2"
    }

    override fun formatValidUntil(validUntil: ZonedDateTime): String {
        return "Valid until 10.2"
    }
}
