package app.brochures2

import app.brochure4.toContentBadge
import app.brochure4.toFallbackPublisher
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochurePreview
import app.brochure9.CheckedListener
import app.tracking.model.ExternalTracking

/**
 * Builds a cover card with fixed defaults: legacyId is -1 whatever the DTO holds, zero views, not
 * favorited. A null contentBadges gives null badges, not an empty list.
 */
internal fun SimilarBrochureContentDto.toCard(
    contentFormatSource: String?,
    externalTracking: ExternalTracking,
    placement: AdPlacement
) =
    BrochurePreview(
        contentId = CheckedListener(id),
        type = BrochurePreview.BrochureType.from(type),
        legacyId = -1,
        title = title,
        publisher = publisher.toFallbackPublisher(),
        brochureImage = AdImage.Scalable.from(brochureImage),
        validFrom = validFrom,
        validUntil = validUntil,
        publishedFrom = publishedFrom,
        numOfViews = 0.0,
        hideValidityDate = hideValidityDate,
        isFavorited = false,
        adPlacement = placement,
        format = AdFormat.BrochureCardCover,
        contentFormatSource = contentFormatSource,
        externalTracking = externalTracking,
        badges = contentBadges?.let(::toContentBadge)
    )
