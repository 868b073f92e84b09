/*
 * Maps network special-opening-hours entries to domain SpecialOpeningHour values, turning
 * minute-of-day counts into LocalTime.
 */
@file:JvmName("SpecialOpeningHoursNetworkModelKt")

package com.taltatia.api.content.data.model

import com.taltatia.model.SpecialOpeningHour
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.min

// Values past the end of the day are clamped to LocalTime.MAX
fun minutesToLocalTime(minutes: Int): LocalTime {
    // Minutes become seconds as a Long, so 1500 minutes gives 90000 and is clamped to 86399
    // (23:59:59); negative input makes ofSecondOfDay throw.
    return LocalTime.ofSecondOfDay(min(minutes * 60L, LocalTime.MAX.toSecondOfDay().toLong()))
}

fun SpecialOpeningHoursNetworkModel.toDomain(): SpecialOpeningHour {
        // A missing closed flag counts as open.
        return SpecialOpeningHour(
            LocalDate.parse(date),
            minutesFrom?.let { minutesToLocalTime(it) },
            minutesTo?.let { minutesToLocalTime(it) },
            closed ?: false,
            description
        )
}
