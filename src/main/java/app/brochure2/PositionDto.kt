/*
 * Carries a linkout position, where either coordinate may be missing.
 */
package app.brochure2

import app.serialization.SerializedName

data class PositionDto(
    @SerializedName("x") val x: Float?,
    @SerializedName("y") val y: Float?,
)
