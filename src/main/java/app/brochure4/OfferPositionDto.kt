/*
 * Holds where an offer sits, by page and area.
 */
package app.brochure4

import app.serialization.SerializedName

/**
 * The page comes from the "number" key.
 */
data class OfferPositionDto(
    @SerializedName("number") val page: Int,
    @SerializedName("area") private val rawArea: RectangleDto?,
) {

    /**
     * A missing area becomes a rectangle from (0,0) to (0,0), with zero width and height, not the
     * full-page default of RectangleDto.
     */
    val area: RectangleDto
        get() = rawArea ?: RectangleDto(bottomRight = PositionDto(0f, 0f))

    /**
     * Prints rawArea, so a missing area shows as null.
     */
    override fun toString() = "OfferPositionDto(page=$page, area=$rawArea)"
}
