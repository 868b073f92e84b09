package app.brochure4

import app.serialization.SerializedName

/**
 * One variant of a screen image: its base url (scaled by the image service) and its full url.
 */
data class ImageVariantDto(
    @SerializedName("baseUrl") val baseUrl: String,
    @SerializedName("url") val url: String,
)
