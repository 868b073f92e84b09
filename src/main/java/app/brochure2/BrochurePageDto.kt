/*
 * Carries one deserialized brochure page: its number, its page images and its raw linkout entries.
 */
package app.brochure2

import app.serialization.SerializedName

data class BrochurePageDto(
    @SerializedName("page") val page: Int,
    @SerializedName("pageImages") val pageImages: List<MediaDto>,
    @SerializedName("linkOuts") val linkouts: List<LinkoutDto>,
)
