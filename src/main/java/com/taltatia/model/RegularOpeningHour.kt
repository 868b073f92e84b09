package com.taltatia.model

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * A weekly time window on dayOfWeek, running from from to to.
 */
data class RegularOpeningHour(
    val dayOfWeek: DayOfWeek,
    val from: LocalTime,
    val to: LocalTime
)
