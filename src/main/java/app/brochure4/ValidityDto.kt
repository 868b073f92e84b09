/*
 * Holds an optional validity window, where both start and end default to null when not given.
 */
package app.brochure4

import app.serialization.SerializedName
import java.time.ZonedDateTime

data class ValidityDto(
     @SerializedName("startDate")
    val startDate: ZonedDateTime? = null,
    @SerializedName("endDate")
    val endDate: ZonedDateTime? = null
)
