/*
 * Contract for turning validity periods, given as millisecond values or local or zoned date-times,
 * into display text.
 */
package app.validity

import java.time.LocalDateTime
import java.time.ZonedDateTime

interface ValidityFormatter {
    fun formatValidityMillis(validFromMillis: Long, validUntilMillis: Long): String
    fun formatValidityDates(validFrom: LocalDateTime, validUntil: LocalDateTime): String
    fun formatValidUntil(validUntil: ZonedDateTime): String
}
