package app.sector

import app.brochure4.BrochureDetailFromContentDto
import app.brochure4.toContentBadge
import app.brochure4.toDomain
import app.brochure4.toPublisher
import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.BrochureType
import app.brochure9.Category
import app.brochure9.CategoryBrochure
import app.brochure9.CategoryId
import sectorshelf.SectorShelfBrochureDto
import sectorshelf.SectorShelfItemDto

/**
 * A sector becomes a category with its brochures in response order; wrappers without content are
 * dropped.
 */
internal fun SectorShelfItemDto.toCategory() = Category(
    id = CategoryId(id),
    name = name,
    brochures = brochures.mapNotNull { wrapper ->
        wrapper.content?.toCategoryBrochure(wrapper.externalTracking.toDomain())
    }
)

/**
 * Same image fallback as the content brochure mapping: single image, then first entry, else empty
 * string. A missing distance counts as 0.
 */
private fun SectorShelfBrochureDto.toCategoryBrochure(externalTracking: app.tracking.model.ExternalTracking) =
    CategoryBrochure(
        id = BrochureId(contentId),
        title = title,
        type = when (type) {
            BrochureDetailFromContentDto.ContentBrochureType.BROCHURE -> BrochureType.BROCHURE
            BrochureDetailFromContentDto.ContentBrochureType.DYNAMIC -> BrochureType.DYNAMIC
        },
        pageCount = pageCount ?: 1,
        hideValidityDate = hideValidityDate,
        validFrom = validFrom.toLocalDateTime(),
        validUntil = validUntil.toLocalDateTime(),
        publishedFrom = publishedFrom.toLocalDateTime(),
        publisher = publisher.toPublisher(),
        previewImage = AdImage.Scalable.parse(brochureImage ?: brochureImages?.firstOrNull()?.url ?: ""),
        distance = distance ?: 0.0,
        externalTracking = externalTracking,
        badge = contentBadges?.toContentBadge(),
    )
