package app.brochure4

import app.serialization.SerializedName

/**
 * An image of an offer or of one of its products: its url and, when known, its pixel size.
 */
data class ImageDto(
    @SerializedName("url") val url: String,
    @SerializedName("dimensions") val dimensions: OfferImageDimensionDto?,
)
