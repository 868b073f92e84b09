/*
 * Turns a validity range into a localized label, choosing the case by the number of whole calendar
 * days between today and the range's start or end. The Long overload converts both millisecond
 * values to LocalDateTime and delegates to the other overload. The texts come from app resources,
 * and a start time later today is shown in the device's time format.
 */
package com.taltatia.common.utils

import android.content.Context
import android.content.res.Resources
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.toDate
import com.taltatia.common.util.toLocalDateTime
import fr.taltatia.android.R
import java.text.DateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

class DaysValidityFormatter(context: Context): ValidityFormatter {

    private val resources: Resources = context.resources
    private val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)

    override fun format(validFromMillis: Long, validUntilMillis: Long): String =
        format(Date(validFromMillis).toLocalDateTime(), Date(validUntilMillis).toLocalDateTime())

    override fun format(validFrom: LocalDateTime, validUntil: LocalDateTime): String {
        val today = LocalDate.now()

        // Counts calendar days and ignores the time of day: a start tomorrow at 00:30 gives 1, and
        // one later today gives 0.
        val daysValidFrom = ChronoUnit.DAYS.between(today, validFrom).toInt()
        // A start later today or on a later day shows "valid from". Otherwise the text is built
        // from the end date.
        return if (daysValidFrom > 0 || validFrom.isAfter(LocalDateTime.now())) {
            // Zero here means the start lies later today, so the time itself is shown, for example
            // 14:30 or 2:30 PM depending on the device's setting.
            if (daysValidFrom == 0) {
                val time = timeFormat.format(validFrom.toDate())
                resources.getString(R.string.valid_from_time, time)

            } else {
                resources.getQuantityString(R.plurals.daysValidFrom, daysValidFrom, daysValidFrom)
            }

        } else {
            // Uses the same calendar-day count: any end time today gives 0, and an end yesterday
            // gives -1.
            val daysValidUntil = ChronoUnit.DAYS.between(today, validUntil).toInt()

            try {
                when {
                    daysValidUntil < 0 -> resources.getString(R.string.not_valid)
                    daysValidUntil == 0 -> resources.getString(R.string.validUntilToday)
                    else -> resources.getQuantityString(R.plurals.daysValidUntil, daysValidUntil, daysValidUntil)
                }

            } catch (e: Resources.NotFoundException) {
                Hipster.e(e, "Could not generate validity string")
                ""
            }
        }
    }
}
