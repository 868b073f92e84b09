/*
 * Carries a page preview: its content id, its page number and its preview images.
 */
package app.brochure2

import app.serialization.SerializedName

data class BrochurePagePreviewDto(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("page") val page: Int,
    @SerializedName("previewImages") val previewImages: List<MediaDto>,
)
