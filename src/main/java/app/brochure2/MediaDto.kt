/*
 * Carries one image reference: its URL, its size label and an optional type.
 */
package app.brochure2

import app.serialization.SerializedName

data class MediaDto(
    @SerializedName("url") val url: String,
    @SerializedName("size") val size: String,
    @SerializedName("type") val type: String?,
)
