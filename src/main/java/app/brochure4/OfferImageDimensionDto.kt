/*
 * Holds an image's integer width and height as parsed from serialized data.
 */
package app.brochure4

import app.serialization.SerializedName

data class OfferImageDimensionDto(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
