/*
 * Models each kind of row in a favorites list as one sealed hierarchy of immutable states, so a
 * consumer can branch over every kind with an exhaustive when. Each state passes a stable id, an
 * optional search target and a column span to the base, which exposes them through Identifiable.
 * Brochure and offer rows also implement Favoritable and Trackable by routing their own
 * constructor fields to the interface members, so tracking reads the same data the row holds. Rows
 * that show offers carry them as a Flow rather than a finished list.
 */
package app.favorites.state

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.FavoriteId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.Price
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.favorite.FavoriteBrochureOfferItem
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import kotlinx.coroutines.flow.Flow
import common.Identifiable
import store.StoreInfo

/**
 * The base keeps favoriteType private, so only code inside FavoriteState reads it; subclasses that
 * declare override val favoriteType are implementing Favoritable, not this property. columnSpan
 * defaults to 0 unless a subclass passes or overrides another value.
 */
sealed class FavoriteState(
    override val id: String,
    private val favoriteType: SearchTarget?,
    override val columnSpan: Int = 0
) : Identifiable {
    /**
     * The id is a fixed literal, so every carousel instance reports the same id
     * "brandCarouselList", and two carousels in one list cannot be told apart by id alone.
     */
    data class FavoriteBrandCarouselState(
        val items: List<FavoriteBrandBrochureState>,
        val noRegularBrochures: Boolean = false,
        val topPadding: Int = 0
    ) : FavoriteState("brandCarouselList", null)

    /**
     * The id comes from favoriteId.stringId, the same source FavoriteSearchMoreButtonState and
     * FavoriteSearchOffersItemState use, so a header, a button and an offers row built for one
     * favorite all report the same id.
     */
    data class FavoriteHeaderState(
        val favoriteId: FavoriteId,
        val title: String,
        val locality: String,
        val showNoBrochuresText: Boolean = false,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        val hasOffers: Boolean,
        val topPadding: Int = 0,
    ) : FavoriteState(favoriteId.stringId, favoriteType), Favoritable

    /**
     * The search target passed to the base is always SearchTarget.SEARCH, whatever the favorite,
     * and callers cannot change it. isCollapsed starts true when not given.
     */
    data class FavoriteSearchMoreButtonState(
        val favoriteId: FavoriteId,
        val isCollapsed: Boolean = true,
        val entityName: String,
        val lat: Double,
        val lng: Double,
        val isInFilteredList: Boolean = false
    ) : FavoriteState(
        favoriteId.stringId, SearchTarget.SEARCH
    )

    /**
     * As a data class, equality and hashCode include the offers Flow, so two such states match
     * only when their Flow objects compare equal, not when they would emit the same lists.
     */
    data class FavoriteSearchOffersItemState(
        val favoriteId: FavoriteId,
        val offers: Flow<List<FavoriteBrochureOfferItem>>,
        override val favoriteValue: String,
        override val favoriteType: SearchTarget
    ) : FavoriteState(favoriteId.stringId, favoriteType, 0), Favoritable

    /**
     * The base id and the overridden id below both come from brochureId.stringId, so they always
     * agree.
     */
    data class FavoriteBrochureState(
        val brochureId: BrochureId,
        val favoriteId: FavoriteId,
        val placement: AdPlacement,
        val publisherName: String,
        override val title: String,
        val previewImage: AdImage,
        val validity: String,
        val validityFrom: Long,
        val validityUntil: Long,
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
        override val lat: Double,
        override val lng: Double,
        val page: Int,
        override val pageCount: Int,
        val publisherType: String,
        val topPadding: Int = 0,
        val parentFavoriteType: SearchTarget,
        val parentFavoriteValue: String
    ) : FavoriteState(brochureId.stringId, favoriteType),
        ItemDescriptor,
        Favoritable,
        Trackable {
        /**
         * Body properties are not in the primary constructor, so equals, hashCode, copy and
         * toString ignore id, columnSpan, adPlacement and adFormat; each new instance rederives
         * them from brochureId, placement and format.
         */
        override val id: String = brochureId.stringId
        /**
         * Overrides the base default of 0, so each tile of this kind spans one column.
         */
        override val columnSpan: Int = 1
        private val adPlacement: AdPlacement = placement
        override val adFormat: AdFormat = format

        /**
         * subtitle is always empty, isPinned always false and slug always null for this state, no
         * matter the input.
         */
        override val subtitle: String
            get() = ""

        // ContentItem and Trackable, under their own names.
        override val details: AdImage
            get() = previewImage
        override val status: Badge?
            get() = badge
        override val owner: String
            get() = brochureId.stringId
        override val url: String
            get() = publisherName
        override val isArchived: Boolean
            get() = hideHeader
        override val image: ExternalTracking
            get() = externalTracking
        override val isPinned: Boolean
            get() = false
        override val slug: String?
            get() = null
        /**
         * selected reports the isDynamic flag, so it is never null here even though the type
         * allows null.
         */
        override val selected: Boolean?
            get() = isDynamic
        override val trackingInfo: AdPlacement
            get() = placement

        override fun getEvent(): AdFormat = adFormat

        /**
         * The tracking id and owner both come from brochureId, so two states of the same brochure
         * share them.
         */
        override fun getTrackingId(): String = brochureId.stringId
    }

    /**
     * Passes columnSpan 1 to the base, and the id is the fixed literal "brochureCoverList" for
     * every instance. This class's own favoriteType is public and separate from the private one in
     * the base, though both receive the same value.
     */
    data class FavoriteBrochureCoverState(
        val items: List<FavoriteBrochureState>,
        val favoriteType: SearchTarget
    ) :
        FavoriteState("brochureCoverList", favoriteType, 1)

    /**
     * Repeats the field layout and interface mapping of FavoriteBrochureState, with retailerName
     * in place of the parent favorite fields; the three brochure states each hold their own copy
     * of the mapping, so a change to one leaves the others as they were.
     */
    data class FavoriteBrandBrochureState(
        val brochureId: BrochureId,
        val favoriteId: FavoriteId,
        val placement: AdPlacement,
        val publisherName: String,
        override val title: String,
        val previewImage: AdImage,
        val validity: String,
        val validityFrom: Long,
        val validityUntil: Long,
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
        override val lat: Double,
        override val lng: Double,
        val page: Int,
        override val pageCount: Int,
        val publisherType: String,
        val topPadding: Int = 0,
        val retailerName: String
    ) : FavoriteState(brochureId.stringId, favoriteType),
        ItemDescriptor,
        Favoritable,
        Trackable {
        /**
         * As in FavoriteBrochureState, these body properties stay out of equals and copy, and
         * columnSpan is fixed at 1.
         */
        override val id: String = brochureId.stringId
        override val columnSpan: Int = 1
        private val adPlacement: AdPlacement = placement
        override val adFormat: AdFormat = format

        override val subtitle: String
            get() = ""

        // ContentItem and Trackable, under their own names.
        override val details: AdImage
            get() = previewImage
        override val status: Badge?
            get() = badge
        override val owner: String
            get() = brochureId.stringId
        override val url: String
            get() = publisherName
        override val isArchived: Boolean
            get() = hideHeader
        override val image: ExternalTracking
            get() = externalTracking
        override val isPinned: Boolean
            get() = false
        override val slug: String?
            get() = null
        override val selected: Boolean?
            get() = isDynamic
        override val trackingInfo: AdPlacement
            get() = placement

        override fun getEvent(): AdFormat = adFormat

        override fun getTrackingId(): String = brochureId.stringId
    }

    /**
     * Pairs a brochure tile with its offers Flow; unlike the other two brochure states it has no
     * topPadding, and its data class equality includes the offers Flow.
     */
    data class FavoriteBrochureWithOffersState(
        val brochureId: BrochureId,
        val favoriteId: FavoriteId,
        val placement: AdPlacement,
        val publisherName: String,
        override val title: String,
        val previewImage: AdImage,
        val validity: String,
        val validityFrom: Long,
        val validityUntil: Long,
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
        override val lat: Double,
        override val lng: Double,
        val page: Int,
        override val pageCount: Int,
        val offers: Flow<List<FavoriteBrochureOfferItem>>,
        val publisherType: String
    ) : FavoriteState(
        brochureId.stringId,
        favoriteType
    ), ItemDescriptor, Favoritable, Trackable {
        override val id: String = brochureId.stringId
        /**
         * columnSpan can only be set inside this class and nothing here assigns it, so it stays 0,
         * the base default, unlike the span of 1 in the other brochure states.
         */
        override var columnSpan: Int = 0
            private set
        private val adPlacement: AdPlacement = placement
        override val adFormat: AdFormat = format

        override val subtitle: String
            get() = ""

        // ContentItem and Trackable, under their own names.
        override val details: AdImage
            get() = previewImage
        override val status: Badge?
            get() = badge
        override val owner: String
            get() = brochureId.stringId
        override val url: String
            get() = publisherName
        override val isArchived: Boolean
            get() = hideHeader
        override val image: ExternalTracking
            get() = externalTracking
        override val isPinned: Boolean
            get() = false
        override val slug: String?
            get() = null
        override val selected: Boolean?
            get() = isDynamic
        override val trackingInfo: AdPlacement
            get() = placement

        /**
         * getEvent returns the format passed in, read through adFormat.
         */
        override fun getEvent(): AdFormat = adFormat

        override fun getTrackingId(): String = brochureId.stringId
    }

    /**
     * A data object has a single instance, so the banner carries no fields and always reports the
     * id "favoritePushNotificationBanner" with no search target.
     */
    data object FavoritePushNotificationBannerState :
        FavoriteState("favoritePushNotificationBanner", null) {
        /**
         * Returns the bare object name, without any enclosing class prefix.
         */
        override fun toString(): String {
            return "FavoritePushNotificationBannerState"
        }
    }

    /**
     * Its id comes from the offer id inside offerContext, so it differs in source from ids built
     * from favoriteId or brochureId. publisherName and offerPosition are null when omitted.
     */
    data class FavoriteBrochureOfferItemState(
        val offerContext: OfferContext,
        val favoriteId: FavoriteId,
        val brochureId: BrochureId,
        override val name: String,
        val retailerName: String?,
        val image: AdImage,
        override val isFavorite: Boolean,
        val discountedPriceRange: Price?,
        val regularPriceRange: Price?,
        val predicateField: OfferId,
        val publisherId: PublisherId,
        val publisherName: String? = null,
        val dynamicBrochure: Boolean,
        val placement: AdPlacement,
        val format: AdFormat,
        val featureName: ScreenName,
        val externalTracking: ExternalTracking,
        override val favoriteValue: String,
        override val favoriteType: SearchTarget,
        val offerPosition: Int? = null

    ) : FavoriteState(offerContext.offerId.stringId, favoriteType), StoreInfo,Favoritable, Trackable {
        override val id: String = offerContext.offerId.stringId
        /**
         * Settable only from inside this class and never assigned here, so the span stays 0.
         */
        override var columnSpan: Int = 0
            private set

        // StoreInfo and Trackable, under their own names.
        override val address: OfferContext
            get() = offerContext
        /**
         * isOpen reports dynamicBrochure, code the publisher id, category the regular price and
         * price the discounted one; retailerName may be null, so displayName may be null too.
         */
        override val isOpen: Boolean
            get() = dynamicBrochure
        override val code: String
            get() = publisherId.stringId
        override val category: Price?
            get() = regularPriceRange
        override val displayName: String?
            get() = retailerName
        override val price: Price?
            get() = discountedPriceRange
        override val openingHours: AdImage
            get() = image
        override val location: ExternalTracking
            get() = externalTracking
        override val trackingInfo: AdPlacement
            get() = placement

        /**
         * Unlike the brochure states, which go through adFormat, getEvent returns format directly.
         */
        override fun getEvent(): AdFormat = format

        /**
         * The tracking id is the publisher id, not the offer id, so every offer from one publisher
         * yields the same tracking id while each offer still has its own id.
         */
        override fun getTrackingId(): String = publisherId.stringId
    }
}
