/*
 * Holds a topic shelf campaign as read from JSON, with its id, name, font color, color, display
 * title and images. The two CTA button fields are optional and may be null.
 */
package app.vallevan

import app.brochure4.ScreenImageDto
import app.serialization.SerializedName

data class TopicShelfCampaignDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("fontColor")
    var fontColor: String,
    @SerializedName("color")
    var color: String,
    @SerializedName("displayTitle")
    var displayTitle: String,
    @SerializedName("images")
    var images: ScreenImageDto,
    @SerializedName("ctaButtonText")
    var ctaButtonText: String? = null,
    @SerializedName("ctaButtonBackgroundColor")
    var ctaButtonBackgroundColor: String? = null
)
