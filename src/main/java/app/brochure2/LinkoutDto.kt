/*
 * Carries one raw linkout: its id, an optional description and position, and its links keyed by
 * name.
 */
package app.brochure2

import app.search.dto.Link
import app.serialization.SerializedName

data class LinkoutDto(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String?,
    @SerializedName("position") val position: PositionDto?,
    @SerializedName("links") val links: Map<String, Link>,
)
