/*
 * Converts a network opening-hours model into the domain OpeningHours, turning each absent list
 * into an empty one.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.OpeningHours
import com.taltatia.model.RegularOpeningHour
import com.taltatia.model.SpecialOpeningHour

fun OpeningHoursNetworkModel.toDomain(): OpeningHours {
    // Regular hours whose conversion returns null are dropped, while every special hour is kept.
    val regularOpeningHours = regularOpeningHours
        ?.mapNotNull { openingHour -> openingHour.toDomain() } ?: emptyList()
    val specialOpeningHours = specialOpeningHours
        ?.map { openingHour -> openingHour.toDomain() } ?: emptyList()

    return OpeningHours(regularOpeningHours, specialOpeningHours)
}
