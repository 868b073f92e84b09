/*
 * Builds the state a generic brochure card shows from one feed tile's brochure. The single mapper
 * method reads the tile's brochure and formats its validity range through the injected
 * ValidityFormatter. It then copies the publisher, title, image, badge, tracking and favorite
 * fields into GenericBrochure.GenericBrochureState. The mapper holds nothing but the formatter.
 */
package app.brochure8

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureType
import app.brochure9.FeedItem
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.brochures.empty.GenericBrochure
import analytics.ScreenName
import app.validity.ValidityFormatter
import java.time.ZoneId

class BrochureCardMapper(
    private val validityFormatter: ValidityFormatter
) {

    /**
     * The feature name is always BrochureShelf, whatever the caller. Each validity bound becomes
     * epoch milliseconds: a validFrom at local midnight in a UTC+1 zone gives a value one hour
     * before UTC midnight.
     */
    fun toBrochureCard(from: FeedItem.BrochureTile, overridePlacement: AdPlacement?): GenericBrochure.GenericBrochureState {
        val brochure = from.brochure
        // A PremiumBrochureItem tile gets PremiumBrochureCard, and every other BrochureTile gets
        // BrochureCardCover.
        val format = if (from is FeedItem.PremiumBrochureItem) AdFormat.PremiumBrochureCard else AdFormat.BrochureCardCover

        // The text is formatted even when hideValidityDate is set, because the flag is only passed
        // on as hideValidityText.
        val validity = validityFormatter.formatValidityDates(brochure.validFrom, brochure.validUntil)
        // The device's zone converts both validity bounds, each at the offset in force on its date.
        val zone = ZoneId.systemDefault()

        // The placement falls back in order: overridePlacement, then the tile's own placement,
        // then AdPlacement.fallback().
        return GenericBrochure.GenericBrochureState(
            brochureId = brochure.id,
            placement = overridePlacement ?: from.placement ?: AdPlacement.fallback(),
            publisherName = brochure.publisher.name,
            title = brochure.title,
            previewImage = brochure.previewImage,
            validity = validity,
            validityFrom = brochure.validFrom.atZone(zone).toInstant().toEpochMilli(),
            validityUntil = brochure.validUntil.atZone(zone).toInstant().toEpochMilli(),
            badge = brochure.badge,
            isDynamic = brochure.type == BrochureType.DYNAMIC,
            featureName = ScreenName.BrochureShelf,
            format = format,
            publisherId = brochure.publisher.id,
            hideValidityText = brochure.hideValidityDate,
            externalTracking = brochure.externalTracking,
            favoriteType = brochure.publisher.favoriteType,
            favoriteValue = brochure.publisher.favoriteValue,
            pageCount = brochure.pageCount,
            publisherType = brochure.publisher.type
        )
    }
}
