/*
 * Holds one favorite as the server sends it back after adding, with its location and the products
 * it contains; toFavoriteModel turns it into a SimpleFavorite.
 */
package app.pricing.mapper

import app.serialization.SerializedName

data class AddFavoriteDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("locality") val locality: String,
    @SerializedName("contents") val contents: List<FavoriteProduct>
)
