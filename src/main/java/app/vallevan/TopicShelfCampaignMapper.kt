package app.vallevan

import app.brochure4.toScreenImages
import app.brochure9.TopicShelfDetails
import app.brochure9.TopicShelfId
import app.tracking.model.ExternalTracking

/**
 * Fields are copied through unchanged, except that the id goes through TopicShelfId and the
 * images are converted. Tracking comes from the caller.
 */
fun TopicShelfCampaignDto.toDomain(externalTracking: ExternalTracking): TopicShelfDetails {
    return TopicShelfDetails(
        id = TopicShelfId(id),
        name = name,
        fontColor = fontColor,
        color = color,
        displayTitle = displayTitle,
        images = images.toScreenImages(),
        externalTracking = externalTracking,
        ctaButtonText = ctaButtonText,
        ctaButtonBackgroundColor = ctaButtonBackgroundColor
    )
}
