/*
 * Holds a store's id and coordinates.
 */
package app.brochure4

import app.serialization.SerializedName

/**
 * The lat and lng values map straight onto the result.
 */
internal data class StoreLocationDto(
    @SerializedName("id") val id: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
