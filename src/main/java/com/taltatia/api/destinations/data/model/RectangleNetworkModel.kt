package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

/**
 * Represents a rectangle given two corner points.
 */
data class RectangleNetworkModel(
    @SerializedName("topLeft") val topLeft: PositionNetworkModel = PositionNetworkModel(0f, 0f),
    @SerializedName("bottomRight") val bottomRight: PositionNetworkModel = PositionNetworkModel(1f, 1f)
) {
    /**
     * Width of the rectangle
     */
    val width: Float by lazy {
        // Computed once on first access. With default corners (0,0) and (1,1) this is 1; it is
        // negative if the corners are swapped.
        bottomRight.x - topLeft.x
    }

    /**
     * Height of the rectangle
     */
    val height: Float by lazy {
        bottomRight.y - topLeft.y
    }
}
