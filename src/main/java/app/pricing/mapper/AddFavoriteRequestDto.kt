/*
 * Request body for adding favorites: one location, an optional locality and a list of
 * type-and-value favorites, each built by toFavorite.
 */
package app.pricing.mapper

import app.serialization.SerializedName

data class AddFavoriteRequestDto(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("locality") val locality: String?,
    @SerializedName("favorites") val favorites: List<SimpleFavoriteDto>
)
