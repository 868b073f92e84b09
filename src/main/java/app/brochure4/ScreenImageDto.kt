/*
 * Holds the small and large image variants for a screen.
 */
package app.brochure4

import app.serialization.SerializedName

data class ScreenImageDto(
    @SerializedName("small") val small: ImageVariantDto,
    @SerializedName("large") val large: ImageVariantDto,
)
