package app.pricing.mapper

import app.serialization.SerializedName

/**
 * A brochure that an added favorite returns as its content.
 */
data class FavoriteProduct(
    @SerializedName("id") val id: String,
)
