/*
 * Holds an offer's page number and optional area, and exposes non-null coordinates.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class OfferPositionNetworkModel(
    @SerializedName("number") val page: Int,
    @SerializedName("area") private val area: RectangleNetworkModel?
) {
    /**
     * A missing area falls back to a rectangle whose top-left corner is (0,0).
     */
    val coordinates: RectangleNetworkModel
        get() = area ?: RectangleNetworkModel(topLeft = PositionNetworkModel(0f, 0f))
}
