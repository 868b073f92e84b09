/*
 * Holds a rectangle given by two corners.
 */
package app.brochure4

import app.serialization.SerializedName

/**
 * With no corners given, the rectangle spans (0,0) to (1,1).
 */
data class RectangleDto(
    @SerializedName("topLeft") val topLeft: PositionDto = PositionDto(0f, 0f),
    @SerializedName("bottomRight") val bottomRight: PositionDto = PositionDto(1f, 1f),
) {

    /**
     * From (0.2,0.1) to (0.5,0.4), both width and height are 0.3.
     */
    val width: Float by lazy { bottomRight.x - topLeft.x }
    val height: Float by lazy { bottomRight.y - topLeft.y }
}
