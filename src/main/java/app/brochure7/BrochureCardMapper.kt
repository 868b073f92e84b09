/*
 * Turns a brochure feed tile into the shelf card model by copying brochure and publisher fields
 * and deriving the ad format, placement, distance text and epoch-millisecond validity bounds. Each
 * mapper instance puts its own column count on every card it builds.
 */
package app.brochure7

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureType
import app.brochure9.FeedItem
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.shelf3.ShelfItemBase
import app.validity.ValidityFormatter
import java.time.ZoneId
import com.taltatia.location.domain.model.toPrettyDistance

class BrochureCardMapper(
    private val validityFormatter: ValidityFormatter,
    private val numColumns: Int,
) {

    /**
     * Placement comes from the override first, then the tile's own placement, then
     * AdPlacement.fallback(). A distance that is non-null and not NaN is formatted with
     * toPrettyDistance; a null or NaN distance gives "-".
     */
    fun createCardUi(
        from: FeedItem.BrochureTile,
        overridePlacement: AdPlacement?,
    ): ShelfItemBase.ShelfBrochureItemModel {
        val isPremium = from is FeedItem.PremiumBrochureItem
        // Premium tiles get PremiumBrochureCard and all other tiles get BrochureCardCover; the
        // same check sets isPremium on the card.
        val format = if (isPremium) AdFormat.PremiumBrochureCard else AdFormat.BrochureCardCover
        // Both validity dates are converted in the device's zone, each with the offset on its own
        // date.
        val zone = ZoneId.systemDefault()

        // Some fields are fixed here: hideHeader follows hideValidityDate, fullWidth is false, and
        // the publisher description, info badge and eye catchers are null.
        return ShelfItemBase.ShelfBrochureItemModel(
            owner = from.brochure.id.stringId,
            placement = overridePlacement ?: from.placement ?: AdPlacement.fallback(),
            premiumTitle = from.brochure.title,
            itemId = from.brochure.id,
            thumbnailUrl = from.brochure.previewImage,
            distanceText = from.distance?.takeIf { !it.isNaN() }?.let { it.toPrettyDistance() } ?: "-",
            validityText = validityFormatter.formatValidityDates(
                from.brochure.validFrom,
                from.brochure.validUntil,
            ),
            validFrom = from.brochure.validFrom.atZone(zone).toInstant().toEpochMilli(),
            validUntil = from.brochure.validUntil.atZone(zone).toInstant().toEpochMilli(),
            badgeText = from.brochure.badge,
            isDynamic = from.brochure.type == BrochureType.DYNAMIC,
            adFormat = format,
            publisherName = from.brochure.publisher.name,
            screenName = ScreenName.BrochureShelf,
            hideHeader = from.brochure.hideValidityDate,
            externalTracking = from.brochure.externalTracking,
            brandType = from.brochure.publisher.favoriteType,
            brandId = from.brochure.publisher.favoriteValue,
            fullWidth = false,
            pageCount = from.brochure.pageCount,
            isPremium = isPremium,
            publisherDescription = null,
            publisherIcon = from.brochure.publisher.squareLogo,
            infoBadge = null,
            numColumns = numColumns,
            eyeCatchers = null
        )
    }
}
