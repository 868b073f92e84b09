package app.brochure.model

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Brochure
import app.brochure9.BrochurePreview
import app.brochure9.BrochureType
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.common.toZonedDateTime
import app.logging.Logger
import app.validity.ValidityFormatter
import datetime.DateUtils
import java.text.ParseException

/**
 * Maps a [BrochurePreview] to a [BrochureViewBase] with optional ad placement and format overrides.
 *
 * This function extracts publisher information, formats validity dates, and creates a [BrochureViewBase]
 * for use in ad display components. It also provides the ability to override default ad placement and format values.
 *
 * @param validityFormatter Formatter instance for creating validity date strings
 * @param featureName Screen name for analytics tracking
 * @param placementOverride Optional override for the default ad placement
 * @param adFormatOverride Optional override for the default ad format
 * @return [BrochureViewBase] with applied overrides for ad placement and format
 */
fun BrochurePreview.toAdItemWithOverrides(
    validityFormatter: ValidityFormatter,
    featureName: ScreenName,
    placementOverride: AdPlacement? = null,
    adFormatOverride: AdFormat? = null,
): SimilarBrochure {
    val publisherFavoriteType = publisher.favoriteType
    val publisherFavoriteValue = publisher.favoriteValue
    
    val publisherId = publisher.id
    val publisherName = publisher.name
    val rectangleLogo = publisher.rectangleLogo
    val squareLogo = publisher.squareLogo
    // Both stay 0 if parsing fails. A failure on validFrom also skips the validUntil parse,
    // because both share one try block.
    var validFromMillis = 0L
    var validUntilMillis = 0L
    try {
        validFromMillis = DateUtils.createSimpleDateFormat().parse(validFrom).time
        validUntilMillis = DateUtils.createSimpleDateFormat().parse(validUntil).time
    } catch (e: ParseException) {
        // A parse failure is only logged. The item is still built, with 0 millis for any date that
        // did not parse.
        Logger.error(e, "Failed parsing validity dates")
    }

    // Receives 0 for any date that failed to parse above.
    val validity = validityFormatter.formatValidityMillis(
            validFromMillis = validFromMillis,
            validUntilMillis = validUntilMillis
        )
    
    // Compares against the enum nested in BrochurePreview, not app.brochure9.BrochureType as
    // toAdItem does.
    val isDynamic = type == BrochurePreview.BrochureType.DYNAMIC
    
    // Use overrides if provided, otherwise use defaults from BrochurePreview
    val adPlacement = placementOverride ?: placement
    // The right-hand adFormat is the preview's property, because a local is not in scope inside
    // its own initializer.
    val adFormat = adFormatOverride ?: adFormat

    // The publisher name fills both title and publisherName, and isInterStitial is always false
    // here.
    return SimilarBrochure(
        brochureId = brochureId,
        title = publisherName,
        validity = validity,
        previewImage = brochurePreview,
        pageCount = pageCount,
        highlighted = false,
        publisherName = publisherName,
        publisherRectangleLogo = rectangleLogo,
        publisherSquareLogo = squareLogo,
        validityFrom = validFromMillis,
        validityUntil = validUntilMillis,
        badge = badge,
        externalTracking = externalTracking,
        isDynamic = isDynamic,
        publisherId = publisherId,
        placement = adPlacement,
        format = adFormat,
        featureName = featureName,
        favoriteType = publisherFavoriteType,
        favoriteValue = publisherFavoriteValue,
    )
}

/**
 * Extension function to map a [Brochure] object to a [BrochureViewBase] object for ad display.
 *
 * This function extracts relevant information from the brochure and creates a standardized
 * brochure view representation with the provided ad configuration settings.
 */
fun Brochure.SimpleBrochure.toAdItem(
    validityFormatter: ValidityFormatter,
    featureName: ScreenName,
    placement: AdPlacement,
    adFormat: AdFormat,
): SimilarBrochure {
    // Unlike the preview mapper, there is no 0 fallback. Dates go through toZonedDateTime
    // unguarded, and placement and format have no defaults.
    val publisherFavoriteType = publisher.favoriteType
    val publisherFavoriteValue = publisher.favoriteValue
    return SimilarBrochure(
        brochureId = id,
        title = title,
        validity = validityFormatter.formatValidityDates(validFrom, validUntil),
        previewImage = previewImage,
        pageCount = pageCount,
        highlighted = false,
        publisherName = publisher.name,
        publisherRectangleLogo = publisher.rectangleLogo,
        publisherSquareLogo = publisher.squareLogo,
        validityFrom = validFrom.toZonedDateTime().toInstant().toEpochMilli(),
        validityUntil = validUntil.toZonedDateTime().toInstant().toEpochMilli(),
        badge = badge,
        externalTracking = externalTracking,
        isDynamic = type == BrochureType.DYNAMIC,
        publisherId = publisher.id,
        placement = placement,
        format = adFormat,
        featureName = featureName,
        favoriteType = publisherFavoriteType,
        favoriteValue = publisherFavoriteValue,
    )
}
