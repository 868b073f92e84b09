package app.brochure2

import app.serialization.SerializedName

/**
 * The sector (retail branch) of a store or publisher: its id and name.
 */
data class SectorDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
)
