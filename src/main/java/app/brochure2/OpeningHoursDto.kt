/*
 * Holds the regular and the special opening-hours lists, and either list may be absent.
 */
package app.brochure2

import app.serialization.SerializedName

data class OpeningHoursDto(
    @SerializedName("regularOpeningHours") val regularOpeningHours: List<RegularOpeningHoursDto>?,
    @SerializedName("specialOpeningHours") val specialOpeningHours: List<SpecialOpeningHoursDto>?,
)
