/*
 * Holds one date-specific exception to the opening hours. date must be ISO text for
 * LocalDate.parse, and every other field may be null.
 */
package app.brochure2

import app.serialization.SerializedName

data class SpecialOpeningHoursDto(
    @SerializedName("date")
    val date: String,
    @SerializedName("minutesFrom")
    val minutesFrom: Int?,
    @SerializedName("minutesTo")
    val minutesTo: Int?,
    @SerializedName("closed")
    val closed: Boolean?,
    @SerializedName("description")
    val description: String?
)
