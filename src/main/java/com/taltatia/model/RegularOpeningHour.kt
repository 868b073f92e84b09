/*
 * Defines an opening span on one weekday and checks whether the clock's current local time falls
 * inside it.
 */
package com.taltatia.model

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.Clock
import java.time.LocalDateTime

data class RegularOpeningHour(
    val dayOfWeek: DayOfWeek,
    val from: LocalTime,
    val to: LocalTime
)

public fun RegularOpeningHour.isActiveNow(clock: Clock = Clock.systemDefaultZone()): Boolean {
  val now = LocalDateTime.now(clock)
  /**
   * Both bounds are inclusive, e.g. 09:00..17:00 matches at 17:00; a span whose to is before from
   * never matches.
   */
  return dayOfWeek == now.dayOfWeek && now.toLocalTime() in from..to
}
