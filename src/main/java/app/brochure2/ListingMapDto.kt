package app.brochure2

import app.serialization.SerializedName

/**
 * The map previews of a store listing: static map images in several sizes.
 */
data class ListingMapDto(
    @SerializedName("images") val images: List<MediaDto>,
)
