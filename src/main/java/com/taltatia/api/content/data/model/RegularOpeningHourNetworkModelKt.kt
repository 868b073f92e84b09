/*
 * Maps a network opening slot to RegularOpeningHour, treating day 1 as Sunday.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.RegularOpeningHour
import java.time.DayOfWeek
import java.time.LocalTime

private fun Int.toDayOfWeek(): DayOfWeek? {
    // 1 gives Sunday, 2 Monday, 7 Saturday and 8 Sunday; values below 2 also give Sunday.
    val index = if (this - 1 < DayOfWeek.MONDAY.value) DayOfWeek.SUNDAY.value else this - 1
    val mondaySundayRange = DayOfWeek.MONDAY.value..DayOfWeek.SUNDAY.value

    // Only inputs above 8 fall outside this range.
    return if (index !in mondaySundayRange) {
        null
    } else {
        DayOfWeek.of(index)
    }
}

internal fun RegularOpeningHourNetworkModel.toDomain(): RegularOpeningHour? {
    val dayOfWeek = dayOfWeek.toDayOfWeek()
    // A null day makes the whole slot null, and the opening-hours mapper drops it.
    return if (dayOfWeek != null) {
        val opensAt: LocalTime = minutesToLocalTime(minutesFrom)
        val closesAt: LocalTime = minutesToLocalTime(minutesTo)
        RegularOpeningHour(
            dayOfWeek = dayOfWeek,
            from = opensAt,
            to = closesAt
        )
    } else {
        null
    }
}
