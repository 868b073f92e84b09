package app.brochure4

import app.serialization.SerializedName

/**
 * The brand of a product; only its name is shown.
 */
data class BrandDto(
    @SerializedName("name") val name: String?,
)
