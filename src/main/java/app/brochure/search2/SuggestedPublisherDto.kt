/*
 * Holds a suggested publisher as read from JSON, including images in several sizes.
 */
package app.brochure.search2

import app.serialization.SerializedName as JsonKey
import app.brochure2.MediaDto as BrochureImage

internal data class SuggestedPublisherDto(
    @JsonKey("id")
    val id: String,
    @JsonKey("name")
    val name: String,
    @JsonKey("type")
    val type: String,
    @JsonKey("images")
    val publisherImages: List<BrochureImage>
)
