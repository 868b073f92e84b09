package app.brochure2

import app.serialization.SerializedName

/**
 * A brochure of the content API's search by ids, read only for its two ids.
 */
data class BrochureDto(
    @SerializedName("contentId") val brochureId: String,
    @SerializedName("legacyId") val brochureId2: String,
)
