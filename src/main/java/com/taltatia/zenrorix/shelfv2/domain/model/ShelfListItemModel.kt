/*
 * Defines the closed set of item types a shelf list can show, each supplying the id and column
 * span required by AdapterModel. Wrapper items for topic shelves, cashback offers, blogs and
 * superbanners hold a list of child items and report themselves empty when that list is empty.
 * Brochure and premium offer tiles fix their span at 1 and also implement listing, favorite and
 * impression tracking interfaces. Placeholder variants carry only an id or a flag, and isEmpty
 * defaults to false unless a subtype overrides it.
 */
package com.taltatia.zenrorix.shelfv2.domain.model

import android.os.Parcelable
import com.taltatia.api.destinations.data.model.OrientationImageNetworkModel
import com.taltatia.api.destinations.data.model.ScreenImageNetworkModel
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.zenrorix.offers.domain.usecase.OfferImpressionTrackingType
import com.taltatia.zenrorix.topicshelf.domain.model.TopicShelfItem
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.model.Price
import kotlinx.android.parcel.Parcelize

/**
 * Sealed class serving as base class of all list items that might be used in the shelf.
 *
 * @property id Unique [String] identifier.
 * @property columnSpan Indicates in how many columns the shelf item will span,
 * e.g. a [ShelfBrochureItemModel] has a span of 1, whereas [SuperbannersItemModel] keeps the
 * default of 0.
 */
sealed class ShelfListItemModel(override val id: String, override val columnSpan: Int = 0) :
    AdapterModel {

    /**
     * Topic shelf with a banner and child items; it counts as empty exactly when items is empty,
     * whatever its title, colors or banner hold.
     */
    @Parcelize
    data class TopicShelfModel(
        override val id: String,
        val name: String,
        val fontColor: String,
        val color: String,
        val displayTitle: String,
        val bannerImage: ScreenImageNetworkModel,
        val items: List<TopicShelfItem>

    ) : ShelfListItemModel(id), Parcelable {

        override fun isEmpty(): Boolean = items.isEmpty()

        companion object {
            // Builds a topic shelf with blank strings, an empty item list and a banner made from
            // blank image strings, so isEmpty on the result returns true.
            fun createPlaceholderItem(id: String) = TopicShelfModel(
                id = id,
                name = "",
                fontColor = "",
                color = "",
                items = mutableListOf(),
                displayTitle = "",
                bannerImage = ScreenImageNetworkModel(
                    OrientationImageNetworkModel("", ""),
                    OrientationImageNetworkModel("", "")
                )
            )
        }

    }

    /**
     * Group of cashback offers under a blank id, which every instance shares, so the id alone does
     * not tell two groups apart.
     */
    @Parcelize
    data class CashbackOffersItemModel(val items: List<CashbackOfferItemModel>) :
        ShelfListItemModel(""), Parcelable {

        override fun isEmpty(): Boolean = items.isEmpty()
    }

    /**
     * Child of the cashback group; it keeps the default span of 0 and never reports empty, since
     * it does not override isEmpty.
     */
    @Parcelize
    data class CashbackOfferItemModel(
        override val id: String,
        val link: String,
        val imgUrl: String,
        val teaserText: String,
        val savingAmount: String?
    ) : ShelfListItemModel(id), Parcelable

    /**
     * Blog teaser group with a blank id; it is empty when it has no blogs.
     */
    @Parcelize
    data class ShelfBlogsItemModel(val items: List<ShelfBlogItemModel>) : ShelfListItemModel(""),
        Parcelable {

        override fun isEmpty(): Boolean = items.isEmpty()

    }

    @Parcelize
    data class ShelfBlogItemModel(
        override val id: String,
        val title: String,
        val link: String,
        val imgUrl: String,
        val teaserText: String
    ) :
        ShelfListItemModel(id), Parcelable

    /**
     * Has no data and a fixed id shared by every instance; as a plain class it compares by
     * reference, not by value.
     */
    class ShelfFeedbackTileItemModel :
        ShelfListItemModel("feedback_tile")

    /**
     * Same as the feedback tile: a fixed id and equality by reference.
     */
    class ShelfRateUsItemModel :
        ShelfListItemModel("rate_us")

    /**
     * Premium offer tile whose adapter id is offerId; offerPosition stays null unless it is given.
     */
    data class ShelfPremiumOfferItem(
        override val brochureId: Long,
        override val page: Int,
        override val name: String,
        override val retailerName: String?,
        override val imageUrl: String,
        override val isFavorite: Boolean,
        override val discountedPriceRange: Price?,
        override val regularPriceRange: Price?,
        override val predicateField: String,
        override val publisherId: Long,
        override val dynamicBrochure: Boolean,
        override val placement: String?,
        override val format: String?,
        override val featureName: FeatureName,
        val offerId: String,
        val tags: String?,
        val categories: List<String>,
        val drawAttentionToHeart: Boolean,
        val offerPosition: Int? = null
    ) :
        ShelfListItemModel(offerId, columnSpan = 1), OfferListModel, OfferImpressionTrackingType {
        /**
         * Returns 1 on every read, the same value passed to the base constructor.
         */
        override val columnSpan: Int
            get() = 1
    }

    /**
     * Wraps one brochure, taking its id from that brochure, e.g. brochureId 42 gives id "42", and
     * spanning 0 columns instead of the brochure's 1.
     */
    data class ShelfPremiumCarousel(val shelfBrochureItemModel: ShelfBrochureItemModel) :
        ShelfListItemModel(
            shelfBrochureItemModel.brochureId.toString(),
            columnSpan = 0
        )

    data class ShelfBrochureItemModel(
        override val brochureId: Long,
        override val placement: String?,
        override val publisherName: String,
        override val title: String,
        override val previewImage: ImageModel,
        override val distance: String,
        override val validity: String?,
        override val isUnread: Boolean,
        override val isNew: Boolean,
        override val isDynamic: Boolean,
        override val isFavorite: Boolean,
        override val format: String?,
        override val publisherId: Long,
        override val featureName: FeatureName,
        override val isEcommerce: Boolean,
        val pageCount: Int,
        val isPremiumRetailer: Boolean,
        val publisherType: String,
        val publisherIconUrl: String?,
        val hideValidityText: Boolean,
        val contentFormatSource: String?,
        val numColums: Int
    ) : ShelfListItemModel(
        brochureId.toString(),
        columnSpan = 1
    ), BrochureListModel, Favorable, BrochureImpressionTrackingType {
        /**
         * Recomputed from brochureId on each read, so it always matches the value passed to the
         * base constructor.
         */
        override val id: String
            get() = brochureId.toString()
        override val columnSpan: Int
            get() = 1
        /**
         * The tracking predicate is the brochure id itself.
         */
        override val predicateField: Long
            get() = brochureId
        override val premiumRetailer: Boolean
            get() = isPremiumRetailer
        /**
         * For publisherType "MANUFACTURER" the favorite type is SEARCH and the value is
         * publisherName; any other type is used as is, with the publisher id as value, e.g. type
         * "RETAILER" and publisherId 7 give "RETAILER" and "7".
         */
        override val favoriteType: String
            get() = if (publisherType == "MANUFACTURER") FavoriteType.SEARCH.name else publisherType
        override val favoriteValue: String
            get() = if (publisherType == "MANUFACTURER") publisherName else publisherId.toString()
    }

    /**
     * Brochure-sized placeholder that spans 1 column and is identified only by someId.
     */
    data class ShelfBrochureItemPlaceholder(
        val someId: Long
    ) : ShelfListItemModel(someId.toString(), columnSpan = 1)

    /**
     * Banner group with a blank id; it is empty when it has no banners.
     */
    @Parcelize
    data class SuperbannersItemModel(val items: List<DornetecItemModel>) :
        ShelfListItemModel(""), Parcelable {

        override fun isEmpty(): Boolean = items.isEmpty()

    }

    /**
     * A single banner with a click URL and lists of external impression and click tracking URLs.
     */
    @Parcelize
    data class DornetecItemModel(
        override val id: String,
        val clickUrl: String,
        val image: ImageModel,
        val externalImpressionTrackingUrls: List<String>,
        val externalClickTrackingUrls: List<String>
    ) : ShelfListItemModel(id), Parcelable

    /**
     * Fixed id for every instance; emptiness is taken from the placeholder flag, so a placeholder
     * counts as empty even when offerBannerKeys has entries.
     */
    data class AppNexusItemModel(
        val offerBannerKeys: List<Pair<String, String>>,
        val isPlaceholder: Boolean
    ) : ShelfListItemModel("appnexus") {

        override fun isEmpty(): Boolean = isPlaceholder
    }

    /**
     * True only when both the small and large images report empty.
     */
    fun ScreenImageNetworkModel.isEmpty() = small.isEmpty() && large.isEmpty()

    /**
     * True only when both the portrait and landscape values are empty.
     */
    fun OrientationImageNetworkModel.isEmpty() = portrait.isEmpty() && landscape.isEmpty()

    /**
     * Default for every subtype that does not override it, including the brochure, offer, tile and
     * placeholder items.
     */
    open fun isEmpty(): Boolean = false
}
