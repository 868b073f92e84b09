/*
 * Converts a content-listing brochure DTO into the domain Brochure.SimpleBrochure and attaches the
 * caller's external tracking.
 */
package app.brochure4

import app.brochure9.AdImage
import app.brochure9.Brochure
import app.brochure9.BrochureId
import app.brochure9.BrochureType
import app.tracking.model.ExternalTracking

internal fun BrochureDetailFromContentDto.toBrochureDetailFromContent(externalTracking: ExternalTracking): Brochure.SimpleBrochure {
    // The preview source falls back from brochureImage to the first brochureImages url, then to an
    // empty string. For example, a null brochureImage with images [a, b] yields a's url.
    val brochureImage = this.brochureImage ?: this.brochureImages?.firstOrNull()?.url ?: ""
    // A missing pageCount becomes 1. Each ZonedDateTime keeps only its local date and time, and
    // its zone is dropped without conversion.
    return Brochure.SimpleBrochure(
        id = BrochureId(contentId),
        title = title,
        type = when(type) {
            BrochureDetailFromContentDto.ContentBrochureType.BROCHURE -> BrochureType.BROCHURE
            BrochureDetailFromContentDto.ContentBrochureType.DYNAMIC -> BrochureType.DYNAMIC
        },
        pageCount = pageCount ?: 1,
        hideValidityDate = hideValidityDate,
        validFrom = validFrom.toLocalDateTime(),
        validUntil = validUntil.toLocalDateTime(),
        publishedFrom = publishedFrom.toLocalDateTime(),
        publishedUntil = publishedUntil.toLocalDateTime(),
        previewImage = AdImage.Scalable.parse(brochureImage),
        publisher = publisher.toPublisher(),
        externalTracking = externalTracking,
        badge = contentBadges?.toContentBadge(),
    )
}
