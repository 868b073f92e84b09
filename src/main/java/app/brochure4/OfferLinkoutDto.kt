/*
 * Holds the raw description of an offer's external link.
 */
package app.brochure4

import app.serialization.SerializedName

/**
 * Only webUrl is non-nullable, so it is the last fallback when building the link.
 */
data class OfferLinkoutDto(
    @SerializedName("mobileUrl") val mobileUrl: String?,
    @SerializedName("webUrl") val webUrl: String,
    @SerializedName("label") val label: String?,
    @SerializedName("description") val description: String?,
)
