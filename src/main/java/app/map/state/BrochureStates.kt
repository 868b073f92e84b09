/*
 * Maps a simple brochure from the brochure model into the card state used on store details in the
 * store finder. It fixes the ad placement, card format and screen name for that context, and
 * leaves no field for callers to fill.
 */
package app.map.state

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Brochure
import app.brochure9.BrochureType
import app.validity.ValidityFormatter
import java.time.OffsetDateTime

/**
 * Distance is left empty and the header is always shown. The validity bounds are converted to
 * epoch milliseconds at the system's current UTC offset, which is read separately for each bound.
 */
internal fun Brochure.SimpleBrochure.toStoreBrochureState(
    validityFormatter: ValidityFormatter,
): StoreBrochureState = StoreBrochureState(
    brochureId = id,
    title = title,
    publisher = publisher,
    distance = "",
    isDynamic = type == BrochureType.DYNAMIC,
    previewImage = previewImage,
    validity = validityFormatter.formatValidityDates(
        validFrom = validFrom,
        validUntil = validUntil,
    ),
    validityFrom = validFrom.toInstant(OffsetDateTime.now().offset).toEpochMilli(),
    validityUntil = validUntil.toInstant(OffsetDateTime.now().offset).toEpochMilli(),
    publisherId = publisher.id,
    badge = badge,
    placement = AdPlacement.storeFinder,
    format = AdFormat.BrochureCardCover,
    featureName = ScreenName.StoreFinderDetails,
    externalTracking = externalTracking,
    hideValidityText = hideValidityDate,
    hideHeader = false,
    pageCount = pageCount,
)
