/*
 * Builds a SimpleBrochure from a brochure content DTO and a tracking value supplied by the caller.
 * The date strings go through DateUtils, the image through AdImage.Scalable.parse, and the
 * publisher and optional badges through their own extension mappers.
 */
package app.vallevan

import app.brochure4.toContentBadge
import app.brochure4.toFallbackPublisher
import app.brochure9.AdImage
import app.brochure9.Brochure
import app.brochure9.BrochureId
import app.brochure9.BrochureType
import app.tracking.model.ExternalTracking
import datetime.DateUtils

/**
 * BrochureType.valueOf throws IllegalArgumentException unless type exactly matches an enum
 * constant name, case included.
 */
internal fun ContentBrochureDto.toBrochureContent(externalTracking: ExternalTracking): Brochure.SimpleBrochure {
    val dateUtils = DateUtils

    // The badge stays null when contentBadges is null, because of the safe call; each of the four
    // date fields is parsed separately.
    return Brochure.SimpleBrochure(
        id = BrochureId(contentId),
        title = title,
        type = BrochureType.valueOf(type),
        pageCount = pageCount,
        hideValidityDate = hideValidityDate,
        validFrom = dateUtils.parseLocalDateTime(validFrom),
        validUntil = dateUtils.parseLocalDateTime(validUntil),
        publishedFrom = dateUtils.parseLocalDateTime(publishedFrom),
        publishedUntil = dateUtils.parseLocalDateTime(publishedUntil),
        previewImage = AdImage.Scalable.parse(brochureImage),
        publisher = publisher.toFallbackPublisher(),
        externalTracking = externalTracking,
        badge = contentBadges?.toContentBadge(),
    )
}
