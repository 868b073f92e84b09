package app.shelf3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BlogArticleId
import app.brochure9.BrochureId
import app.brochure9.CashbackOfferId
import app.brochure9.OfferContext
import app.brochure9.Price
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.brochure9.TopicShelfDetails
import app.shelf.item.ShelfItem
import app.story.model.StorySnippet
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import common.Identifiable
import model.ContentItem
import store.StoreInfo

/**
 * Base of every item the shelf list shows.
 *
 * @property id identifies the item within the shelf; items of one type with equal ids are the
 * same item (the shelf cache and the list diff rely on it).
 * @property columnSpan how many grid columns the item takes; 0 means the whole row.
 */
sealed class ShelfItemBase(override val id: String, override val columnSpan: Int = 0) : Identifiable {

    /**
     * Only items that wrap a list can be empty; single tiles always count as content.
     */
    open fun isEmpty(): Boolean = false

    /**
     * Placeholders stand in for content that is still loading and are never shown as content.
     */
    open val isPlaceholder: Boolean
        get() = false

    /**
     * One brochure tile that takes one grid column and uses the owner string as its id. The
     * getters below expose its fields under the ContentItem member names, so code that reads a
     * ContentItem sees, for example, the premium title as title and the validity text as subtitle.
     */
    data class ShelfBrochureItemModel(
        override val owner: String,
        val placement: AdPlacement,
        val premiumTitle: String,
        val itemId: BrochureId,
        val thumbnailUrl: AdImage,
        val distanceText: String,
        val validityText: String,
        val validFrom: Long,
        val validUntil: Long,
        val badgeText: Badge?,
        val isDynamic: Boolean,
        val adFormat: AdFormat,
        val publisherName: String,
        val screenName: ScreenName,
        val hideHeader: Boolean,
        val externalTracking: ExternalTracking,
        val brandType: SearchTarget,
        val brandId: String,
        val fullWidth: Boolean,
        val pageCount: Int,
        val isPremium: Boolean,
        val publisherDescription: String?,
        val publisherIcon: AdImage?,
        val infoBadge: Badge?,
        val numColumns: Int,
        val eyeCatchers: List<String>?,
    ) : ShelfItemBase(owner, columnSpan = 1), ContentItem {
        /**
         * Returns owner, the same value passed to the base constructor, so both views of the id
         * agree.
         */
        override val id: String
            get() = owner
        override val columnSpan: Int
            get() = 1
        override val title: String
            get() = premiumTitle
        override val details: AdImage
            get() = thumbnailUrl
        override val status: Badge?
            get() = badgeText
        override val url: String
            get() = publisherName
        override val isArchived: Boolean
            get() = hideHeader
        override val image: ExternalTracking
            get() = externalTracking
        /**
         * Brochure tiles are never pinned and have no slug.
         */
        override val isPinned: Boolean
            get() = false
        override val slug: String?
            get() = null
        override val subtitle: String
            get() = validityText
        override val selected: Boolean
            get() = isDynamic
        override val trackingInfo: AdPlacement
            get() = placement
        /**
         * favoriteValue and getTrackingId both return brandId, so favouriting and tracking key on
         * the same value.
         */
        override val favoriteValue: String
            get() = brandId
        override val favoriteType: SearchTarget
            get() = brandType

        override fun getEvent(): AdFormat = adFormat

        override fun getTrackingId(): String = brandId
    }

    /**
     * Takes the id of its brochure and the whole row.
     */
    data class ShelfPremiumCarousel(val shelfBrochureItemModel: ShelfBrochureItemModel) :
        ShelfItemBase(shelfBrochureItemModel.owner)

    /**
     * The premium carousel of a brochure the user selected: the brochure with its offers.
     */
    data class ShelfDycoPremiumCarousel(val shelfBrochureItemModel: ShelfBrochureItemModel) :
        ShelfItemBase(shelfBrochureItemModel.owner)

    /**
     * One offer of a premium brochure; the offer id is the item id.
     */
    data class ShelfPremiumOfferItem(
        override val address: OfferContext,
        val offerOwner: String,
        val title: String,
        val logoImageUrl: AdImage?,
        val previewImageUrl: AdImage,
        override val isFavorite: Boolean,
        val bestPrice: Price?,
        val alternativePrice: Price?,
        val offerId: String,
        val parentTrackingId: String,
        val parentUrl: String,
        val parentSelected: Boolean,
        val position: AdPlacement?,
        val expectedAdFormat: AdFormat,
        val expectedScreenName: ScreenName,
        val externalTracking: ExternalTracking,
        val parentStatus: Badge?,
        val offerPosition: Int? = null,
    ) : ShelfItemBase(offerId, columnSpan = 1), StoreInfo, Trackable {
        /**
         * Returns offerId, the value already passed to the base constructor, so the list diff keys
         * on the offer.
         */
        override val id: String
            get() = offerId
        override val columnSpan: Int
            get() = 1
        val offerContext: OfferContext
            get() = address
        /**
         * Wraps the parent's tracking id; the same string is returned as code and by
         * getTrackingId.
         */
        val publisherId: PublisherId
            get() = PublisherId(parentTrackingId)
        override val name: String
            get() = title
        val image: AdImage
            get() = previewImageUrl
        /**
         * Without a position the offer falls back to AdPlacement.daldaBexBv, so placement is never
         * null.
         */
        val placement: AdPlacement
            get() = position ?: AdPlacement.daldaBexBv
        val format: AdFormat
            get() = expectedAdFormat
        /**
         * Both dynamicBrochure and isOpen read parentSelected.
         */
        val dynamicBrochure: Boolean
            get() = parentSelected

        // StoreInfo, under its own names.
        override val isOpen: Boolean
            get() = parentSelected
        override val code: String
            get() = parentTrackingId
        override val category: Price?
            get() = alternativePrice
        override val displayName: String?
            get() = null
        override val price: Price?
            get() = bestPrice
        override val openingHours: AdImage
            get() = previewImageUrl
        override val location: ExternalTracking
            get() = externalTracking
        override val trackingInfo: AdPlacement
            get() = placement

        override fun getEvent(): AdFormat = expectedAdFormat

        /**
         * Tracks under the parent's id rather than the offer id, so offers with the same parent
         * share one tracking id.
         */
        override fun getTrackingId(): String = parentTrackingId
    }

    /**
     * A themed carousel of brochures and offers. A placeholder carries only the shelf's id until
     * its content is loaded.
     */
    @Parcelize
    data class TopicShelfModel(
        val details: TopicShelfDetails,
        val items: List<ShelfItem>,
        val allItemsButtonText: String,
        val ctaButtonBackgroundColor: String,
        override val isPlaceholder: Boolean,
    ) : ShelfItemBase(details.id.stringId), Parcelable {

        /**
         * A topic shelf with no items counts as empty whether or not it is a placeholder, and a
         * placeholder that has items does not.
         */
        override fun isEmpty(): Boolean = items.isEmpty()
    }

    /**
     * Every cashback wrapper uses the empty id, so by the base rule any two of them are the same
     * item to the cache and the diff; isEmpty is true for an empty list.
     */
    data class CashbackOffersItemModel(val items: List<CashbackOfferItemModel>) : ShelfItemBase("") {
        override fun isEmpty(): Boolean = items.isEmpty()
    }

    /**
     * Keeps the default column span of 0, so each cashback offer takes a whole row.
     */
    data class CashbackOfferItemModel(
        val offerId: CashbackOfferId,
        val deeplink: String,
        val image: AdImage,
        val description: String,
        val savingText: String,
    ) : ShelfItemBase(offerId.stringId)

    /**
     * Like the cashback row, it has the empty id and is empty when it holds no articles.
     */
    data class ShelfBlogsItemModel(val items: List<ShelfBlogItemModel>) : ShelfItemBase("") {
        override fun isEmpty(): Boolean = items.isEmpty()
    }

    /**
     * Takes its id from the article id and keeps the default span, so it fills a whole row.
     */
    data class ShelfBlogItemModel(
        val articleId: BlogArticleId,
        val title: String,
        val link: String,
        val image: AdImage,
        val teaserText: String,
    ) : ShelfItemBase(articleId.stringId)

    /**
     * The stories row has the fixed id "stories", so it keeps its identity across reloads.
     */
    data class StoriesItemModel(val stories: List<StoryItemModel>) : ShelfItemBase("stories") {
        override fun isEmpty(): Boolean = stories.isEmpty()
    }

    /**
     * Takes the story id as given for its id.
     */
    data class StoryItemModel(
        val storyId: String,
        val publisher: Publisher,
        val snippets: List<StorySnippet>,
    ) : ShelfItemBase(storyId)

    /**
     * Has the empty id like the other list rows, and is empty when it holds no banners.
     */
    data class SuperbannersItemModel(val items: List<DornetecItemModel>) : ShelfItemBase("") {
        override fun isEmpty(): Boolean = items.isEmpty()
    }

    /**
     * The constructor id is both the base id and this property.
     */
    data class DornetecItemModel(
        override val id: String,
        val deeplink: String,
        val image: AdImage,
        val externalTracking: ExternalTracking,
        val placement: AdPlacement,
    ) : ShelfItemBase(id)

    /**
     * Fixed id: every referral tile counts as the same item, whatever its link or image.
     */
    data class ReferralItemModel(val deeplink: String, val imageLink: AdImage) :
        ShelfItemBase("referral_tile")

    /**
     * Plain classes with a fixed id: every tile of a kind is the same item.
     */
    class RateUsItem : ShelfItemBase("rate_us")

    class FeedbackTileItem : ShelfItemBase("feedback_tile")

    class NoContentItem : ShelfItemBase("no_content")

    /**
     * A skeleton cell shown in the brochure grid while the shelf loads.
     */
    data class ShelfItemPlaceholder(override val id: String) : ShelfItemBase(id, columnSpan = 1) {
        /**
         * Unlike the object placeholders, each grid skeleton cell has its own id and one column,
         * so several can stand side by side.
         */
        override val isPlaceholder: Boolean
            get() = true
    }

    data object ShelfBrochureItemPlaceholder : ShelfItemBase("brochure_placeholder") {
        override val isPlaceholder: Boolean
            get() = true
    }

    data object StoriesItemPlaceholder : ShelfItemBase("stories_placeholder") {
        override val isPlaceholder: Boolean
            get() = true
    }

    data object SuperbannersItemPlaceholder : ShelfItemBase("superbanners_placeholder") {
        override val isPlaceholder: Boolean
            get() = true
    }
}
