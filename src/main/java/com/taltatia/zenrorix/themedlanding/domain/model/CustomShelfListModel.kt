/*
 * Models the items of a themed shelf list as one sealed adapter hierarchy: a banner header (from
 * image URLs or a drawable resource), a footer, and brochure search results. Each item supplies an
 * id and a column span for the adapter. Brochure results also serve as brochure list entries,
 * favorites and impression-tracking targets, with every such value derived from constructor
 * fields.
 */
package com.taltatia.zenrorix.themedlanding.domain.model

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import com.taltatia.zenrorix.ui.adapter.AdapterModel

sealed class CustomShelfListModel: AdapterModel {

    companion object {
        /**
         * Both header variants return this id, so a URL header and a resource header are the same
         * item to anything that compares ids.
         */
        const val DEFAULT_BANNER_ID : String = "banner"
        const val DEFAULT_FOOTER_ID : String = "footer"
    }

    data class HeaderModel(val landscapeBannerUrl: String, val portraitBannerUrl: String) : CustomShelfListModel() {

        /**
         * Header and footer report a span of 0, unlike the brochure result's span of 1.
         */
        override val columnSpan: Int = 0

        override val id: String
            get() = DEFAULT_BANNER_ID

    }

    data class ResourceHeaderModel(val bannerResourceId: Int) : CustomShelfListModel() {

        override val columnSpan: Int = 0

        override val id: String
            get() = DEFAULT_BANNER_ID

    }

    class FooterModel: CustomShelfListModel() {

        override val columnSpan: Int = 0

        override val id: String
            get() = DEFAULT_FOOTER_ID

    }

    /**
     * Brochure results are the only items here that carry data beyond a header or footer marker.
     */
    data class BrochureSearchResultModel(
            override val brochureId: Long, override val title: String, val previewImageUrl: String,
            override val publisherName: String, val centerBadgeImageUrl: String?, override val distance: String,
            override val validity: String, override val isUnread: Boolean,
            override val isNew: Boolean,
            override val isFavorite: Boolean, override val isDynamic: Boolean, override val publisherId: Long,
            override val featureName: FeatureName,
            val pageCount: Int, val page: Int, val publisherType: String, val position: Int,
            override val placement: String? = null, override val format: String? = null
    ) : CustomShelfListModel(), BrochureListModel, Favorable, BrochureImpressionTrackingType {

        override val premiumRetailer: Boolean = false

        /**
         * The preview is the image URL the search returned, shown as it is.
         */
        override val previewImage: ImageModel
            get() = ImageModel.StaticImageModel(previewImageUrl)

        /**
         * Themed shelves list printed brochures only.
         */
        override val isEcommerce: Boolean = false

        /**
         * The id is the brochure id as text; for example, brochure 42 gets the id "42".
         */
        override val id: String
            get() = brochureId.toString()

        override val columnSpan: Int = 1

        override val predicateField: Long
            get() = brochureId

        val brochurePublisherId: Long
            get() = publisherId

        val isDynamicBrochure: Boolean
            get() = isDynamic

        override val favoriteType: String
            get() {
            // Manufacturer publishers are saved under the SEARCH favorite type; any other
            // publisher type string is passed through unchanged as the type.
            return if (publisherType == "MANUFACTURER") {
                FavoriteType.SEARCH.name
            } else {
                publisherType
            }
        }

        override val favoriteValue: String
            get() {
            // This pairs with favoriteType: manufacturers are keyed by publisher name, and others
            // by publisher id as text, so publisher 17 gives "17".
            return if (publisherType == "MANUFACTURER") {
                publisherName
            } else {
                publisherId.toString()
            }
        }
    }
}
