/*
 * Holds one weekly opening slot: a Sunday-first day number and start and end minutes since
 * midnight.
 */
package app.brochure2

import app.serialization.SerializedName

data class RegularOpeningHoursDto(
    @SerializedName("dayOfWeek")
    val dayOfWeek: Int,
    @SerializedName("minutesFrom")
    val minutesFrom: Int,
    @SerializedName("minutesTo")
    val minutesTo: Int
)
