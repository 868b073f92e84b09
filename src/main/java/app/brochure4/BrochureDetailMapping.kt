/*
 * Converts the detail endpoint's BrochureDetailDto into the domain Brochure.BrochureDetail. It
 * parses the date strings through DateUtils and carries over the flags that the content-listing
 * variant lacks.
 */
package app.brochure4

import app.brochure9.AdImage
import app.brochure9.Brochure
import app.brochure9.BrochureId
import app.brochure9.BrochureType
import app.tracking.model.ExternalTracking
import datetime.DateUtils

internal fun BrochureDetailDto.toBrochureDetail(externalTracking: ExternalTracking): Brochure.BrochureDetail {
    // Same preview fallback as the content mapping: brochureImage, else the first brochureImages
    // url, else an empty string passed to AdImage.Scalable.parse.
    val brochureImage = this.brochureImage ?: this.brochureImages?.firstOrNull()?.url ?: ""
    // Unlike the content mapping, publisher may be null and stays null here. showDaldaBex and
    // premiumRetailer pass through with nulls kept, and pageCount still defaults to 1.
    return Brochure.BrochureDetail(
        id = BrochureId(contentId),
        title = title,
        type = when(type) {
            BrochureDetailDto.BrochureType.BROCHURE -> BrochureType.BROCHURE
            BrochureDetailDto.BrochureType.DYNAMIC -> BrochureType.DYNAMIC
        },
        pageCount = pageCount ?: 1,
        hideValidityDate = hideValidityDate,
        validFrom = DateUtils.parseLocalDateTime(validFrom),
        validUntil = DateUtils.parseLocalDateTime(validUntil),
        publishedFrom = DateUtils.parseLocalDateTime(publishedFrom),
        publishedUntil = DateUtils.parseLocalDateTime(publishedUntil),
        previewImage = AdImage.Scalable.parse(brochureImage),
        publisher = publisher?.toPublisher(),
        externalTracking = externalTracking,
        badge = contentBadges?.toContentBadge(),
        showDaldaBex = showDaldaBex,
        isPremiumRetailer = premiumRetailer,
        hasOffers = hasOffers
    )
}
