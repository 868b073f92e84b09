/*
 * Models the rows of a category screen: one header for the category and one card per brochure,
 * both built on a sealed base that holds the id and the column span. Each variant is built from
 * domain models through its companion create function. The brochure card turns validity dates into
 * epoch millis and into text via the given ValidityFormatter. It also exposes its fields under the
 * names that the ContentItem, Favoritable and Trackable interfaces use.
 */
package app.categories

import com.taltatia.location.domain.model.toPrettyDistance
import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Category
import app.brochure9.CategoryBrochure
import app.brochure9.CategoryId
import app.brochure9.Favoritable
import app.brochure9.SearchTarget
import app.brochure9.PublisherId
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import app.validity.ValidityFormatter
import java.time.ZoneId
import model.ContentItem
import common.Identifiable

/**
 * Each item's id comes from the wrapped model's id, and columnSpan defaults to 0 unless a subclass
 * supplies one.
 */
sealed class CategoryItem(
    private val itemId: String,
    override val columnSpan: Int = 0,
) : Identifiable {

    /**
     * Returns the string that the subclass passed to the base constructor.
     */
    override val id: String
        get() = this.itemId

    /**
     * Header rows pass categoryId.stringId as their id and keep the default column span of 0.
     */
    data class CategoryHeaderState(val categoryId: CategoryId, val title: String) :
        CategoryItem(categoryId.stringId), Favoritable {

        companion object {
            /**
             * Copies only the category's id and name; no other field of Category is used.
             */
            fun create(from: Category): CategoryHeaderState {
                return CategoryHeaderState(
                    categoryId = from.id,
                    title = from.name
                )
            }
        }

        /**
         * A header is favorited as a SECTOR target whose value is its own id, so the value equals
         * categoryId.stringId.
         */
        override val favoriteType: SearchTarget
            get() = SearchTarget.SECTOR
        override val favoriteValue: String
            get() = this.id
    }

    /**
     * Passes brochureId.stringId as the id and 1 as the column span to the base class.
     */
    data class CategoryBrochureState(
        val brochureId: BrochureId,
        val categoryId: CategoryId,
        val placement: AdPlacement,
        val publisherName: String,
        override val title: String,
        val previewImage: AdImage,
        val distance: String,
        val validity: String,
        val validityFrom: Long?,
        val validityUntil: Long?,
        val badge: Badge?,
        val isDynamic: Boolean,
        val format: AdFormat,
        val publisherId: PublisherId,
        val featureName: ScreenName,
        val hideValidityText: Boolean,
        val externalTracking: ExternalTracking,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        val hideHeader: Boolean,
        val pageCount: Int,
        val publisherType: String
    ): CategoryItem(brochureId.stringId, 1), ContentItem, Favoritable, Trackable {

        /**
         * The content-item names map onto the brochure's fields: owner is the brochure id, details
         * the preview image, status the badge, url the publisher name, image the external tracking.
         */
        override val owner: String
            get() = brochureId.stringId
        override val details: AdImage
            get() = previewImage
        override val status: Badge?
            get() = badge
        override val url: String
            get() = publisherName
        /**
         * slug carries the formatted validity text, subtitle the pretty distance, and isArchived
         * the hideValidityText flag.
         */
        override val slug: String
            get() = validity
        override val subtitle: String
            get() = distance
        override val isArchived: Boolean
            get() = hideValidityText
        override val image: ExternalTracking
            get() = externalTracking
        /**
         * No brochure card is ever pinned, and selected mirrors isDynamic.
         */
        override val isPinned: Boolean
            get() = false
        override val selected: Boolean
            get() = isDynamic
        /**
         * When built by create, this is always AdPlacement.unknownPlacement.
         */
        override val trackingInfo: AdPlacement
            get() = placement

        /**
         * The event is the ad format, which create sets to BrochureCardCover, and the tracking id
         * is the publisher id's string.
         */
        override fun getEvent(): AdFormat = format

        override fun getTrackingId(): String = publisherId.stringId

        /**
         * Brochure cards always report a column span of 1, matching the value passed to the base
         * constructor.
         */
        override val columnSpan: Int
            get() = 1

        /**
         * Returns the same value the base class holds, brochureId.stringId.
         */
        override val id: String
            get() = brochureId.stringId

        companion object {
            /**
             * The category id comes from the category argument, not from the brochure. hideHeader
             * is always false and featureName is always SectorShelf.
             */
            fun create(from: CategoryBrochure, category: Category, validityFormatter: ValidityFormatter): CategoryBrochureState {
                // The validity times are read as local times in the device's zone, at the offset
                // in force on each date. At +02:00, a local 00:00 becomes 22:00 UTC of the day
                // before, so the epoch millis depend on the device zone.
                val validFrom = from.validFrom.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // Uses the same device-zone conversion as validFrom, so both millis shift together
                // when the zone changes.
                val validUntil = from.validUntil.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // The validity text is formatted from the raw local date-times, not from the
                // millis. isDynamic is true only when the type name equals "DYNAMIC" exactly, so
                // "Dynamic" gives false.
                return CategoryBrochureState(
                    brochureId = from.id,
                    categoryId = category.id,
                    placement = AdPlacement.unknownPlacement,
                    publisherName = from.publisher.name,
                    title = from.title,
                    previewImage = from.previewImage,
                    distance = from.distance.toPrettyDistance(),
                    validity = validityFormatter.formatValidityDates(from.validFrom, from.validUntil),
                    validityFrom = validFrom,
                    validityUntil = validUntil,
                    badge = from.badge,
                    isDynamic = from.type.name.contentEquals("DYNAMIC"),
                    format = AdFormat.BrochureCardCover,
                    publisherId = from.publisher.id,
                    featureName = ScreenName.SectorShelf,
                    hideValidityText = from.hideValidityDate,
                    externalTracking = from.externalTracking,
                    favoriteType = from.publisher.favoriteType,
                    favoriteValue = from.publisher.favoriteValue,
                    hideHeader = false,
                    pageCount = from.pageCount,
                    publisherType = from.publisher.type
                )
            }
        }
    }
}
