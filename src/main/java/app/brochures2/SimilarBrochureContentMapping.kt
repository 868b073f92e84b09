package app.brochures2

import app.brochure4.toContentBadge
import app.brochure4.toFallbackPublisher
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochurePreview
import app.brochure9.BrochureId
import app.tracking.model.ExternalTracking

/**
 * Builds a cover card with fixed defaults: no page count, no distance, not a premium retailer.
 * A null contentBadges gives a null badge.
 */
internal fun SimilarBrochureContentDto.toCard(
    contentFormatSource: String?,
    externalTracking: ExternalTracking,
    placement: AdPlacement
) =
    BrochurePreview(
        brochureId = BrochureId(id),
        type = BrochurePreview.BrochureType.fromTypeString(type),
        pageCount = 0,
        title = title,
        publisher = publisher.toFallbackPublisher(),
        brochurePreview = AdImage.Scalable.parse(brochureImage),
        validFrom = validFrom,
        validUntil = validUntil,
        publishedFrom = publishedFrom,
        minDistance = null,
        hideValidityText = hideValidityDate,
        premiumRetailer = false,
        placement = placement,
        adFormat = AdFormat.BrochureCardCover,
        dataFormatSource = contentFormatSource,
        externalTracking = externalTracking,
        badge = contentBadges?.toContentBadge()
    )
