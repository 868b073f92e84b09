package com.taltatia.model

import java.time.Clock
import java.time.LocalDateTime

/**
 * Both bounds are inclusive; if from is after to, the range is empty and never matches.
 */
public fun RegularOpeningHour.isActiveNow(clock: Clock = Clock.systemDefaultZone()): Boolean {
  val now = LocalDateTime.now(clock)
  return dayOfWeek == now.dayOfWeek && now.toLocalTime() in from..to
}
