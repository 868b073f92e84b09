package app.pricing.mapper

import app.serialization.SerializedName

/**
 * Reply to adding favorites: one entry per favorite that was added.
 */
data class FavoriteResponse(
    @SerializedName("favorites") val favorites: List<AddFavoriteDto>
)
