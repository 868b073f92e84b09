/*
 * Holds the brochure shape found inside a contents listing. It differs from BrochureDetailDto in
 * three ways: its dates are already ZonedDateTime, its publisher is non-null, and it lacks the
 * offer and retailer flags. toBrochureDetailFromContent converts it into a
 * Brochure.SimpleBrochure.
 */
package app.brochure4

import app.brochure2.MediaDto
import app.serialization.SerializedName
import java.time.ZonedDateTime

internal data class BrochureDetailFromContentDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: ContentBrochureType,
    @SerializedName("pageCount")
    val pageCount: Int?,
    @SerializedName("validFrom")
    val validFrom: ZonedDateTime,
    @SerializedName("validUntil")
    val validUntil: ZonedDateTime,
    @SerializedName("publishedFrom")
    val publishedFrom: ZonedDateTime,
    @SerializedName("hideValidityDate")
    val hideValidityDate: Boolean,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("brochureImages")
    val brochureImages: List<MediaDto>?,
    @SerializedName("brochureImage")
    val brochureImage: String?,
    @SerializedName("publishedUntil")
    val publishedUntil: ZonedDateTime,
    @SerializedName("publisher")
    val publisher: PublisherDtoWithImages,
    @SerializedName("contentBadges")
    val contentBadges: List<ContentBadge>?
) {
    /**
     * This enum is separate from BrochureDetailDto.BrochureType, so each mapping converts its own
     * enum to the domain BrochureType.
     */
    enum class ContentBrochureType {
        BROCHURE,

        DYNAMIC,
    }
}
