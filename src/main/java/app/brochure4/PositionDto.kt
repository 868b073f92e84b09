/*
 * Holds one x, y point used by RectangleDto.
 */
package app.brochure4

import app.serialization.SerializedName

data class PositionDto(
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float
)
