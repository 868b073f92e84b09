/*
 * Holds one favorite as listed by the server: its type, display text, value, location and a list
 * of content envelopes.
 */
package app.pricing.mapper

import app.serialization.SerializedName

/**
 * Each item in contents has its brochure or offer filled in by FavoriteContentDeserializer.
 */
data class FavoriteResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String,
    @SerializedName("value") val value: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("locality") val locality: String,
    @SerializedName("contents") val contents: List<FavoriteContentResponseDto>
)
