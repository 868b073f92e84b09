/*
 * Defines the items a search results list can show: an offers summary, a brochure result and a
 * section header. Each variant passes an id and a column span to the sealed parent, which
 * satisfies AdapterModel. The brochure variant also feeds the brochure list, favorites and
 * impression tracking contracts from its own fields.
 */
package com.taltatia.zenrorix.searchv2.domain.model

import com.taltatia.common.location.UserLocation
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import com.taltatia.zenrorix.ui.adapter.AdapterModel

sealed class SearchResultModel(
    override val id: String,
    override val columnSpan: Int
) : AdapterModel {

    /**
     * The id is always "offers", so every instance shares one adapter id.
     */
    data class OffersSearchResultsModel(
        val query: String,
        val fieldQuery: String,
        val userLocation: UserLocation,
        val offerCount: String,
    ) : SearchResultModel("offers", 0)

    /**
     * The id is the brochure id as text and the span is 1; the overrides below give those same
     * values.
     */
    data class BrochureSearchResultModel(
        override val brochureId: Long,
        override val title: String,
        override val previewImage: ImageModel,
        override val publisherName: String,
        override val distance: String,
        override val validity: String,
        override val isUnread: Boolean,
        override val isNew: Boolean,
        override val isFavorite: Boolean,
        override val isDynamic: Boolean,
        override val placement: String?,
        override val format: String?,
        override val publisherId: Long,
        override val featureName: FeatureName,
        override val isEcommerce: Boolean,
        val pageCount: Int,
        val page: Int,
        val publisherType: String,
        val groupPosition: Int,
        val listPosition: Int,
        val groupType: String,
        val groupId: Long?
    ) : SearchResultModel(brochureId.toString(), 1), BrochureListModel, Favorable, BrochureImpressionTrackingType {

        /**
         * Starts false, and only code inside this class can change it because the setter is
         * private.
         */
        override var premiumRetailer: Boolean = false
            private set

        override val id: String = brochureId.toString()

        override val columnSpan: Int = 1

        /**
         * Uses the raw brochure id, so it matches id apart from type.
         */
        override val predicateField: Long = brochureId

        override val favoriteType: String
            // A manufacturer is favorited as a SEARCH entry, and every other publisher under its
            // own type name. This must stay paired with favoriteValue.
            get() = if (publisherType == "MANUFACTURER") FavoriteType.SEARCH.name else publisherType

        /**
         * For publisherType "MANUFACTURER" and publisherName "Acme", this gives "Acme"; for type
         * "SHOP" with publisherId 42, it gives "42".
         */
        override val favoriteValue: String
            get() = if (publisherType == "MANUFACTURER") publisherName else publisherId.toString()
    }


    /**
     * The id is built from the text, so "Shops" gives "header-Shops", and two headers with the
     * same text share an id.
     */
    data class HeaderModel(
        val text: String,
        val favoriteType: String,
        val favoriteId: Long? = null,
        val isFavorite: Boolean,
    ) : SearchResultModel("header-$text", 0)

}
