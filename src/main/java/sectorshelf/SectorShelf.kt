package sectorshelf

import ads.content.ContentWrapperWithExternalTrackingDto
import app.brochure2.MediaDto
import app.brochure4.BrochureDetailFromContentDto
import app.brochure4.ContentBadge
import app.brochure4.PublisherDtoWithImages
import app.serialization.SerializedName
import java.time.ZonedDateTime

/**
 * The answer of /v5/sectorShelf: the sectors in response order, each with its brochures nearby.
 */
internal data class SectorShelf(
    @SerializedName("items")
    val items: List<SectorShelfItemDto>
)

/**
 * One sector of the shelf and its wrapped brochures.
 */
internal data class SectorShelfItemDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("brochures")
    val brochures: List<ContentWrapperWithExternalTrackingDto<SectorShelfBrochureDto>>
)

/**
 * A brochure of a sector: the content fields of BrochureDetailFromContentDto plus its distance.
 */
internal data class SectorShelfBrochureDto(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: BrochureDetailFromContentDto.ContentBrochureType,
    @SerializedName("pageCount")
    val pageCount: Int?,
    @SerializedName("hideValidityDate")
    val hideValidityDate: Boolean,
    @SerializedName("validFrom")
    val validFrom: ZonedDateTime,
    @SerializedName("validUntil")
    val validUntil: ZonedDateTime,
    @SerializedName("publishedFrom")
    val publishedFrom: ZonedDateTime,
    @SerializedName("brochureImages")
    val brochureImages: List<MediaDto>?,
    @SerializedName("brochureImage")
    val brochureImage: String?,
    @SerializedName("publisher")
    val publisher: PublisherDtoWithImages,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("contentBadges")
    val contentBadges: List<ContentBadge>?
)
