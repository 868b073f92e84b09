package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

/**
 * The JSON key number fills page. Callers read coordinates, which is never null, rather than area.
 */
data class OfferPositionNetworkModel(
    @SerializedName("number")
    val page: Int,
    @SerializedName("area")
    private val area: RectangleNetworkModel?
) {
    // Missing area falls back to a rectangle whose second corner sits at the origin
    val coordinates: RectangleNetworkModel
        get() = area ?: RectangleNetworkModel(bottomRight = PositionNetworkModel(0.0f, 0.0f))
}
