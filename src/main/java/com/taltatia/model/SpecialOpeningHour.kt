package com.taltatia.model

import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

public data class SpecialOpeningHour(

    /** Date of the special opening hour */
    public val date: LocalDate,

    /** Time from which the business is open */
    public val from: LocalTime?,

    /** Time until which the business is open */
    public val to: LocalTime?,

    /** Indication if business is closed for all day at this date */
    public val closed: Boolean,

    /** Description of the special opening hour */
    public val description: String?

)

/**
 * The date is taken in the clock's zone, so one instant may fall on a different date elsewhere.
 */
public fun SpecialOpeningHour.isActiveNow(clock: Clock = Clock.systemDefaultZone()): Boolean {
  val now = LocalDateTime.now(clock)
  /**
   * A null from or to makes the whole date count as active; otherwise both bounds are inclusive.
   */
  return now.toLocalDate() == date && (from == null || to == null || now.toLocalTime() in from..to)
}
