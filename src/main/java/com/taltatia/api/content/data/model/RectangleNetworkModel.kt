/*
 * Describes a rectangle by two corners, defaulting to (0,0) through (1,1).
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class RectangleNetworkModel(
    @SerializedName("topLeft")
    val topLeft: PositionNetworkModel = PositionNetworkModel(0f, 0f),

    @SerializedName("bottomRight")
    val bottomRight: PositionNetworkModel = PositionNetworkModel(1f, 1f)
) {
        /**
         * Computed once on first access; corners (0,0) and (2,3) give width 2 and height 3.
         */
        val width by lazy { bottomRight.x - topLeft.x }
        val height by lazy { bottomRight.y - topLeft.y }
}
