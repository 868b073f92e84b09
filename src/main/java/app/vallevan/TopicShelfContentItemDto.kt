/*
 * Holds the fields shared by brochure and offer shelf entries, so some of them apply to only one
 * kind.
 */
package app.vallevan

import app.brochure4.DealDto
import app.serialization.SerializedName

/**
 * Only the offer path reads productName and deals, and only the brochure path reads brochureTitle.
 * brochureContentId and brochurePage place an offer in its brochure.
 */
data class TopicShelfContentItemDto(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("brochureContentId") val brochureContentId: String,
    @SerializedName("brochureType") val brochureType: String,
    @SerializedName("brochureTitle") val brochureTitle: String?,
    @SerializedName("brochurePage") val brochurePage: Int,
    @SerializedName("publisher") val publisher: BrochurePublisherDto,
    @SerializedName("productName") val productName: String?,
    @SerializedName("image") val image: String,
    @SerializedName("deals") val deals: List<DealDto>?,
)
